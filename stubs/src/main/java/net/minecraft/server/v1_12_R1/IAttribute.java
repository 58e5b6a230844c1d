// Stand-in for the server's attribute type.
package net.minecraft.server.v1_12_R1;

public interface IAttribute {
}
