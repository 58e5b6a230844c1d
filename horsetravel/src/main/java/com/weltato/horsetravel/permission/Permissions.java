/*
 * Permission node strings for admin, normal use and update notes, kept as shared constants.
 */
package com.weltato.horsetravel.permission;

public class Permissions {
	public static final String ADMIN = "horsetravel.admin";
	public static final String USE = "horsetravel.use";
	public static final String UPDATE = "horsetravel.updatenote";
}
