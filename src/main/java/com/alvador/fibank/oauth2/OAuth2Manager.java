/*
 * Contract for obtaining, refreshing and expiring OAuth2 tokens for the application and for a
 * signed-in user. The outcome of a token request is reported back through the success and failure
 * callbacks and to a registered listener.
 */
package com.alvador.fibank.oauth2;

import com.alvador.fibank.rest.exception.SpiceException;

public interface OAuth2Manager {

  /**
   * Tells the manager which client type's token it is waiting for.
   */
  interface OnTokenReceivedListener {

    OAuth2ClientSgfs.OAuth2ClientType getTypeOfToken();

    void onTokenRequestSuccess();

    void onTokenRequestFailure(SpiceException exception);
  }

  String getAccessTokenForUser();

  String getAppAccessToken();

  String getRefreshTokenForUser();

  Boolean signInApplication(Boolean isRefresh);

  Boolean signInUser(Oauth2AuthorizationData authorizationData);

  Boolean refreshUserToken();

  void onTokenRequestSuccess(TokenResponse tokenResponse);

  void onTokenRequestFailure(SpiceException exception);

  void setSignInListener(OAuth2Manager.OnTokenReceivedListener listener);

  void expireClient(String clientID);

}
