/*
 * Final class with no members; it declares nothing beyond the type.
 */
package welsara;

final class EnumSwitchMaps {

}
