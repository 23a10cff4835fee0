package cc.cc4414.spring.auth.service;

import java.util.Map;

import org.springframework.security.oauth2.common.OAuth2AccessToken;
import org.springframework.security.oauth2.provider.OAuth2Authentication;

/**
 * jwt token额外信息获取接口
 */
public interface IJwtAdditionalInformationService {

    /**
     * 生成额外信息，可以用于获取额外用户信息并存入jwt token
     *
     * @param accessToken    accessToken
     * @param authentication authentication
     * @return 额外信息
     */
    Map<String, Object> additionalInformation(OAuth2AccessToken accessToken, OAuth2Authentication authentication);

}
