package ru.bravania.lib.slid.auth;

/**
 * Keeps the SLID app token, user token and user id. Kotlin callers read these both as properties
 * and through the getters, hence a Java interface. Without a user the token is "" and the id -1.
 */
public interface AuthenticationStorage {

    String getAppToken();

    void setAppToken(String appToken);

    String getUserToken();

    void setUserToken(String userToken);

    long getUserId();

    void setUserId(long userId);

    /**
     * Forgets the user; the app token is dropped as well.
     */
    void clear();
}
