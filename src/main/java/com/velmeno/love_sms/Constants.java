/*
 * Holds string constants: short key names such as AppName, AppKey, Id and PushId, the push
 * registration URL, a Success value, and the registrationComplete and sentTokenToServer keys.
 */
package com.velmeno.love_sms;

public class Constants {

    public static final String APP_NAME = "AppName";
    public static final String APP_KEY = "AppKey";
    public static final String TYPE = "Type";
    public static final String UUID = "Id";
    public static final String NAME = "Name";
    public static final String PUSH_ID = "PushId";
    public static final String MESSAGE = "Message";
    /**
     * HTTPS address for push registration, so the push token travels encrypted.
     */
    public static final String GCM_REGISTRATION_URL="https://www.push-register.example/pushnotification/register.php";
    public static final String SUCCESS = "Success";
    public static final String REGISTRATION_COMPLETE = "registrationComplete";
    public static final String SENT_TOKEN_TO_SERVER = "sentTokenToServer";

}
