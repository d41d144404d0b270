// Stand-in for QQ's open SDK (com.tencent.tauth:qqopensdk:3.53.0, refused by the registry): the result
// listener of a QQ call.
package com.tencent.tauth;

public interface IUiListener {
    void onComplete(Object response);

    void onError(UiError error);

    void onCancel();

    void onWarning(int code);
}
