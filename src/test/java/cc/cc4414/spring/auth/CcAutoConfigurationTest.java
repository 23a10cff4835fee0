package cc.cc4414.spring.auth;

import java.util.Map;

import example.ExampleApplication;
import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.boot.json.JsonParserFactory;
import org.springframework.boot.test.context.SpringBootTest;
import org.springframework.boot.test.web.client.TestRestTemplate;
import org.springframework.http.ResponseEntity;
import org.springframework.security.jwt.JwtHelper;
import org.springframework.util.LinkedMultiValueMap;

import static org.junit.jupiter.api.Assertions.assertEquals;

@SpringBootTest(classes = ExampleApplication.class, webEnvironment = SpringBootTest.WebEnvironment.RANDOM_PORT)
class CcAutoConfigurationTest {

    @Autowired
    private TestRestTemplate rest;

    private Map<?, ?> token(int status, String grantType, String key, String value, String password) {
        LinkedMultiValueMap<String, String> form = new LinkedMultiValueMap<>();
        form.add("grant_type", grantType);
        form.add(key, value);
        form.add("password", password);
        ResponseEntity<Map> response = rest.withBasicAuth("client", "secret").postForEntity("/oauth/token", form, Map.class);
        assertEquals(status, response.getStatusCodeValue());
        return response.getBody();
    }

    private static Map<String, Object> claims(Map<?, ?> token) {
        return JsonParserFactory.getJsonParser().parseMap(JwtHelper.decode((String) token.get("access_token")).getClaims());
    }

    @Test
    void passwordGrantThenRefreshGrant() {
        Map<?, ?> token = token(200, "password", "username", "admin", "123456");
        assertEquals("admin", claims(token).get("id"));
        Map<?, ?> refreshed = token(200, "refresh_token", "refresh_token", (String) token.get("refresh_token"), null);
        assertEquals("admin", claims(refreshed).get("id"));
    }

    @Test
    void wrongPasswordAndUnknownUserAreRefused() {
        assertEquals("invalid_grant", token(400, "password", "username", "admin", "wrong").get("error"));
        assertEquals("invalid_grant", token(400, "password", "username", "nobody", "123456").get("error"));
    }
}
