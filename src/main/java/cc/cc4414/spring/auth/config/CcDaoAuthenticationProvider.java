/*
 * Extends Spring Security's DAO authentication provider so that the additional-checks step, which
 * runs after the user has been loaded, is handed to a pluggable service.
 */
package cc.cc4414.spring.auth.config;

import cc.cc4414.spring.auth.service.IAuthenticationChecksService;

import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.Setter;
import lombok.ToString;
import org.springframework.security.authentication.UsernamePasswordAuthenticationToken;
import org.springframework.security.authentication.dao.DaoAuthenticationProvider;
import org.springframework.security.core.AuthenticationException;
import org.springframework.security.core.userdetails.UserDetails;

/**
 * 安全验证拦截，新增验证逻辑接口，方便使用业务代码加入额外逻辑
 */
@EqualsAndHashCode
@ToString
public class CcDaoAuthenticationProvider extends DaoAuthenticationProvider {

    /**
     * Must be set before any authentication runs, because the override below calls it without a
     * null check.
     */
    @Setter
    @Getter
    private IAuthenticationChecksService iAuthenticationChecksService;

    @Override
    protected void additionalAuthenticationChecks(
            UserDetails userDetails, UsernamePasswordAuthenticationToken authentication)
            throws AuthenticationException {
        // The base class's password comparison is replaced, not called, so any credential match
        // against userDetails must be done by this delegate.
        iAuthenticationChecksService.additionalAuthenticationChecks(userDetails, authentication);
    }
}
