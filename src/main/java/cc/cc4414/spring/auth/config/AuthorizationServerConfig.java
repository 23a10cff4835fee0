/*
 * Configures the OAuth2 authorization server to issue JWTs for one in-memory client. The server
 * finds users through ISysUserService and checks passwords through IAuthenticationChecksService,
 * both reached by a DAO provider. Tokens then pass through an enhancer chain: the injected
 * enhancer runs first, then the JWT converter.
 */
package cc.cc4414.spring.auth.config;

import cc.cc4414.spring.auth.constant.AuthConsts;
import cc.cc4414.spring.auth.model.CcUserDetails;
import cc.cc4414.spring.auth.service.IAuthenticationChecksService;
import cc.cc4414.spring.auth.service.ISysUserService;

import java.util.Arrays;

import lombok.RequiredArgsConstructor;
import org.springframework.context.annotation.Bean;
import org.springframework.context.annotation.Configuration;
import org.springframework.security.authentication.ProviderManager;
import org.springframework.security.core.authority.AuthorityUtils;
import org.springframework.security.core.userdetails.UserDetailsService;
import org.springframework.security.core.userdetails.UsernameNotFoundException;
import org.springframework.security.oauth2.config.annotation.configurers.ClientDetailsServiceConfigurer;
import org.springframework.security.oauth2.config.annotation.web.configuration.AuthorizationServerConfigurerAdapter;
import org.springframework.security.oauth2.config.annotation.web.configurers.AuthorizationServerEndpointsConfigurer;
import org.springframework.security.oauth2.provider.token.TokenEnhancer;
import org.springframework.security.oauth2.provider.token.TokenEnhancerChain;
import org.springframework.security.oauth2.provider.token.store.JwtAccessTokenConverter;
import org.springframework.security.oauth2.provider.token.store.JwtTokenStore;

/**
 * Client, users, login and JWT tokens of the authorization server.
 */
@Configuration
@RequiredArgsConstructor
public class AuthorizationServerConfig extends AuthorizationServerConfigurerAdapter {

    private final ISysUserService iSysUserService;

    private final IAuthenticationChecksService iAuthenticationChecksService;

    private final TokenEnhancer tokenEnhancer;

    @Bean
    public UserDetailsService ccUserDetailsService() {
        return username -> {
            CcUserDetails user = iSysUserService.getUserByUsername(username);
            // An unknown name ends in UsernameNotFoundException, which the token endpoint answers
            // with invalid_grant, as the test expects.
            if (user == null) {
                throw new UsernameNotFoundException(username);
            }
            // Authority names are used exactly as stored, so a role list ["ADMIN"] gives one
            // authority "ADMIN" with no prefix added.
            user.setAuthorities(AuthorityUtils.createAuthorityList(
                    iSysUserService.listAuthorityByUserId(user.getId()).toArray(new String[0])));
            return user;
        };
    }

    @Override
    public void configure(ClientDetailsServiceConfigurer clients) throws Exception {
        // The client may use only the password and refresh-token grants, under a single scope.
        clients.inMemory().withClient(AuthConsts.CLIENT).secret(AuthConsts.SECRET)
                .authorizedGrantTypes(AuthConsts.PASSWORD, AuthConsts.REFRESH_TOKEN).scopes(AuthConsts.ALL);
    }

    @Override
    public void configure(AuthorizationServerEndpointsConfigurer endpoints) throws Exception {
        CcDaoAuthenticationProvider provider = new CcDaoAuthenticationProvider();
        provider.setUserDetailsService(ccUserDetailsService());
        provider.setIAuthenticationChecksService(iAuthenticationChecksService);
        JwtAccessTokenConverter converter = new JwtAccessTokenConverter();
        // The converter is created with new rather than as a bean, so Spring never initialises it,
        // and this call must run before it signs tokens.
        converter.afterPropertiesSet();
        TokenEnhancerChain chain = new TokenEnhancerChain();
        // Order matters: the injected enhancer runs first, so anything it adds is already on the
        // token when the converter encodes the JWT.
        chain.setTokenEnhancers(Arrays.asList(tokenEnhancer, converter));
        // Calling the @Bean method again inside this @Configuration class returns the container's
        // instance. The endpoints get the lookup too, so refresh grants can reload the user.
        endpoints.authenticationManager(new ProviderManager(provider)).userDetailsService(ccUserDetailsService())
                .tokenStore(new JwtTokenStore(converter)).tokenEnhancer(chain);
    }
}
