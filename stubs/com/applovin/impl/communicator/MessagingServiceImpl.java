// Stand-in for an internal (obfuscated) class of the AppLovin SDK, named by app/callback; its members do nothing.
package com.applovin.impl.communicator;

public class MessagingServiceImpl {

    public static void b(com.applovin.communicator.AppLovinCommunicatorMessage message) {
    }
}
