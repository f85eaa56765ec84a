/*
 * Service type that adds no members beyond ServiceBase.
 */
package welsara;

interface PluginService extends ServiceBase {
}
