/* Stand-in for the TopOn ad SDK's mediation request settings (see ATSDK); the stand-in reads none. */
package com.anythink.core.api;

public class ATMediationRequestInfo {
}
