/*
 * Marker subtype of Adventure's Component that declares no members.
 */
package welsara;

import net.kyori.adventure.text.Component;

interface MarkerComponent extends Component {}
