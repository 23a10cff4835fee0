/*
 * Rebuilds the current user by decoding the JWT claims of the access token that authenticated the
 * request.
 */
package cc.cc4414.spring.resource.util;

import cc.cc4414.spring.resource.core.CommonUser;

import java.util.Map;

import org.springframework.boot.json.JsonParserFactory;
import org.springframework.security.core.context.SecurityContextHolder;
import org.springframework.security.jwt.JwtHelper;
import org.springframework.security.oauth2.provider.authentication.OAuth2AuthenticationDetails;

/**
 * The current user, from the request's access token.
 */
public class UserUtils {

    public static CommonUser getUser() {
        Object details = SecurityContextHolder.getContext().getAuthentication().getDetails();
        // Requires an OAuth2 request; other authentication details make this cast throw
        // ClassCastException.
        String token = ((OAuth2AuthenticationDetails) details).getTokenValue();
        Map<String, Object> claims = JsonParserFactory.getJsonParser().parseMap(JwtHelper.decode(token).getClaims());
        CommonUser user = new CommonUser();
        // A token without an id claim gives the string "null" as the id.
        user.setId(String.valueOf(claims.get("id")));
        return user;
    }
}
