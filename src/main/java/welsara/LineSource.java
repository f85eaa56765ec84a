/*
 * Declares no members, so implementing it adds only a type.
 */
package welsara;

interface LineSource {
}
