// Stand-in for the HeyTap (OPPO) push SDK (com.heytap.msp.push): the service for older systems,
// working as DataMessageCallbackService does.
package com.heytap.msp.push.service;

public class CompatibleDataMessageCallbackService extends DataMessageCallbackService {
}
