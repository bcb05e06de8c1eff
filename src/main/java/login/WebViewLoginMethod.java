/*
 * Web login through a WebView, using the inherited completion handling unchanged.
 */
package login;

public final class WebViewLoginMethod extends WebLoginMethod {}
