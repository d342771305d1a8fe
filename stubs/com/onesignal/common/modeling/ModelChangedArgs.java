// Stand-in for OneSignal's internal model-change arguments (no model changes here).
package com.onesignal.common.modeling;

public class ModelChangedArgs {
}
