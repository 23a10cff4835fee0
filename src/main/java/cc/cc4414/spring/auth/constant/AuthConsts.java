/*
 * String constants for the OAuth2 flow; the secret's {noop} prefix makes Spring's delegating
 * password encoder compare it as plain text.
 */
package cc.cc4414.spring.auth.constant;

public interface AuthConsts {

    /**
     * 默认身份验证client
     */
    String CLIENT = "client";

    /**
     * 默认身份验证密钥
     */
    String SECRET = "{noop}secret";

    /**
     * 授权方式参数key
     */
    String GRANT_TYPE = "grant_type";

    /**
     * 刷新token授权方式参数value
     */
    String REFRESH_TOKEN = "refresh_token";

    /**
     * 密码授权方式参数value
     */
    String PASSWORD = "password";

    String ALL = "all";

}
