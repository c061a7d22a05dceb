/*
 * Declares an activity that inherits all behavior unchanged from Capacitor's BridgeActivity.
 */
package delivery.yomyom.go;

import com.getcapacitor.BridgeActivity;

public class MainActivity extends BridgeActivity {}
