// Stand-in for the OpenVPN engine de.blinkt.openvpn (not served here): the level of a VPN state.
package de.blinkt.openvpn.core;

/**
 * Only three of the real enum's levels.
 */
public enum ConnectionStatus {
    LEVEL_CONNECTED,
    LEVEL_CONNECTING_NO_SERVER_REPLY_YET,
    LEVEL_NOTCONNECTED
}
