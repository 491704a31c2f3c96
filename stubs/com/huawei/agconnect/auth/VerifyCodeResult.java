// Stand-in for the AppGallery Connect sign-in service (a sign-in service, not rebuilt here): it keeps
// its users in memory and checks no code or password. Only the members the app calls.
package com.huawei.agconnect.auth;

public class VerifyCodeResult {
}
