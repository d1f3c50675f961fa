/*
 * Empty serializable event type; only its class carries meaning, with no fields.
 */
package com.dorrenor.module.ui.action;

import java.io.Serializable;

public class StopNaviEvent implements Serializable {
}
