/*
 * Builds the default extra JWT claims, putting the user's id under "id". It is registered only
 * when no other IJwtAdditionalInformationService bean exists.
 */
package cc.cc4414.spring.auth.service.impl;

import cc.cc4414.spring.auth.model.CcUserDetails;
import cc.cc4414.spring.auth.service.IJwtAdditionalInformationService;

import java.util.Collections;
import java.util.Map;

import org.springframework.boot.autoconfigure.condition.ConditionalOnMissingBean;
import org.springframework.security.oauth2.common.OAuth2AccessToken;
import org.springframework.security.oauth2.provider.OAuth2Authentication;
import org.springframework.stereotype.Service;

/**
 * Default extra claims: the user's id under "id".
 */
@Service
@ConditionalOnMissingBean(IJwtAdditionalInformationService.class)
public class JwtAdditionalInformationServiceImpl implements IJwtAdditionalInformationService {

    @Override
    public Map<String, Object> additionalInformation(OAuth2AccessToken accessToken, OAuth2Authentication authentication) {
        // The cast requires the principal to be a CcUserDetails, as the user lookup returns. A
        // user loaded as "admin" by SysUserServiceImpl gives the claim id=admin.
        return Collections.singletonMap("id", ((CcUserDetails) authentication.getPrincipal()).getId());
    }
}
