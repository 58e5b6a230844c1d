package com.weltato.horsetravel.util;

/**
 * One entry of the published version list, filled by Gson.
 */
public class JsonUpdate {

	/**
	 * Gson fills this from the "name" key; an entry without it leaves null.
	 */
	private String name;

	public String getName(){
		return name;
	}

}
