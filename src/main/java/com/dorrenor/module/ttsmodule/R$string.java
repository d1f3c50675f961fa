/*
 * Holds this module's generated resource id for the app_name string.
 */
package com.dorrenor.module.ttsmodule;

public final class R$string {
	public static final int app_name = 2131689499;
}
