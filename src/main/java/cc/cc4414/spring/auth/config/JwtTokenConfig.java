/*
 * Registers a token enhancer bean that stamps each issued access token with its issue time in
 * milliseconds, then merges in fields supplied by the injected additional-information service.
 */
package cc.cc4414.spring.auth.config;

import cc.cc4414.spring.auth.service.IJwtAdditionalInformationService;

import java.util.HashMap;
import java.util.Map;

import lombok.RequiredArgsConstructor;
import org.springframework.context.annotation.Bean;
import org.springframework.context.annotation.Configuration;
import org.springframework.security.oauth2.common.DefaultOAuth2AccessToken;
import org.springframework.security.oauth2.provider.token.TokenEnhancer;

/**
 * jwt token扩展配置，在jwt token中添加额外信息
 */
@Configuration
@RequiredArgsConstructor
public class JwtTokenConfig {

    private final IJwtAdditionalInformationService iJwtAdditionalInformationService;

    @Bean
    public TokenEnhancer tokenEnhancer() {
        // 添加系统token扩展字段
        return (accessToken, authentication) -> {
            // Sized for the single iat entry; the map grows if the service adds more.
            Map<String, Object> info = new HashMap<>(1);
            // 发行时间
            info.put("iat", System.currentTimeMillis());
            // Added after iat, so a service key named iat overwrites the timestamp.
            info.putAll(iJwtAdditionalInformationService.additionalInformation(accessToken, authentication));
            ((DefaultOAuth2AccessToken) accessToken).setAdditionalInformation(info);
            // Returns the same token instance it changed; the new map replaces any extra
            // information the token already had.
            return accessToken;
        };
    }
}
