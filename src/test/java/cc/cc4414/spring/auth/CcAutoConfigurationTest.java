/*
 * Boots the example application on a random port and exercises the token and logout endpoints over
 * HTTP. The password and refresh grants must both return an id claim. A wrong password or unknown
 * user must get invalid_grant. Logout must record a time in Redis, which the injected template
 * reads.
 */
package cc.cc4414.spring.auth;

import java.util.Map;

import example.ExampleApplication;
import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.boot.test.context.SpringBootTest;
import org.springframework.boot.test.web.client.TestRestTemplate;
import org.springframework.data.redis.core.StringRedisTemplate;
import org.springframework.http.HttpEntity;
import org.springframework.http.HttpHeaders;
import org.springframework.http.ResponseEntity;
import org.springframework.util.LinkedMultiValueMap;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

@SpringBootTest(classes = ExampleApplication.class, webEnvironment = SpringBootTest.WebEnvironment.RANDOM_PORT)
class CcAutoConfigurationTest {

    @Autowired
    private TestRestTemplate rest;

    @Autowired
    private StringRedisTemplate redis;

    /**
     * Posts a grant form as client "client" with secret "secret", asserts the HTTP status and
     * returns the body. The key and value pair is "username" for password grants and
     * "refresh_token" for refresh grants.
     */
    private Map<?, ?> token(int status, String grantType, String key, String value, String password) {
        LinkedMultiValueMap<String, String> form = new LinkedMultiValueMap<>();
        form.add("grant_type", grantType);
        form.add(key, value);
        form.add("password", password);
        ResponseEntity<Map> response = rest.withBasicAuth("client", "secret").postForEntity("/oauth/token", form, Map.class);
        assertEquals(status, response.getStatusCodeValue());
        return response.getBody();
    }

    @Test
    void passwordGrantThenRefreshGrant() {
        // Expects the example to configure the user admin with password 123456.
        Map<?, ?> token = token(200, "password", "username", "admin", "123456");
        assertEquals("admin", token.get("id"));
        // The refresh grant sends a null password field; its new token must still carry the same
        // id.
        Map<?, ?> refreshed = token(200, "refresh_token", "refresh_token", (String) token.get("refresh_token"), null);
        assertEquals("admin", refreshed.get("id"));
    }

    @Test
    void wrongPasswordAndUnknownUserAreRefused() {
        // A wrong password and an unknown user must give the same error, so a reply never shows
        // which one failed.
        assertEquals("invalid_grant", token(400, "password", "username", "admin", "wrong").get("error"));
        assertEquals("invalid_grant", token(400, "password", "username", "nobody", "123456").get("error"));
    }

    @Test
    void logoutStoresTimeAndNeedsToken() {
        Map<?, ?> token = token(200, "password", "username", "admin", "123456");
        HttpHeaders headers = new HttpHeaders();
        headers.setBearerAuth((String) token.get("access_token"));
        assertEquals(200, rest.postForEntity("/auth/logout", new HttpEntity<>(headers), String.class).getStatusCodeValue());
        // The stored value under "auth:expires:" plus the username must be no earlier than the
        // token's iat.
        assertTrue(Long.parseLong(redis.opsForValue().get("auth:expires:admin")) >= (Long) token.get("iat"));
        // Without a bearer header, logout must be refused with 401.
        assertEquals(401, rest.postForEntity("/auth/logout", null, String.class).getStatusCodeValue());
    }
}
