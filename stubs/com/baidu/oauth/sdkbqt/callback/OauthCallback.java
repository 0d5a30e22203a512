// Stand-in for Baidu oauth's OauthCallback: the result of an authorization.
package com.baidu.oauth.sdkbqt.callback;

import oauth.AuthResult;

public interface OauthCallback {
    void onSuccess(AuthResult result);

    void onFailure(AuthResult result);
}
