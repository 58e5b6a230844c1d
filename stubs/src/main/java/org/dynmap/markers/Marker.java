// Stand-in for dynmap's marker; the stand-in keeps nothing on it.
package org.dynmap.markers;

public class Marker {
}
