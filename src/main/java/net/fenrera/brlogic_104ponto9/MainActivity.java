/*
 * Android activity that inherits all of its behavior from Capacitor's BridgeActivity, unchanged.
 */
package net.fenrera.brlogic_104ponto9;

import com.getcapacitor.BridgeActivity;

public class MainActivity extends BridgeActivity {}
