/*
 * Holds the pen event action name, its pen-state extra key, and the plug-out and plug-in state
 * values.
 */
package com.teltario.pen;

public class Intent {
	public static final String ACTION_PEN_EVENT = "com.teltario.pen.action.PEN_EVENT";
	public static final String EXTRA_PEN_STATE = "com.teltario.pen.extra.PEN_STATE";
	/**
	 * Plug-in is 2, not 1, so compare against these constants and don't assume consecutive values.
	 */
	public static final int EXTRA_PEN_STATE_PLUG_OUT = 0;
	public static final int EXTRA_PEN_STATE_PLUG_IN = 2;
}
