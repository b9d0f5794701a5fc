/*
 * Enumerates script codes; its one constant, BENGALI, is given two tags.
 */
package app.script;

import java.util.Arrays;

public enum ScriptCode {

	BENGALI("beng", "bng2");

	ScriptCode(String ... tags) {
		Arrays.asList(tags);
	}

}
