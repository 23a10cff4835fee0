/*
 * Serves the single user configured under spring.security.user as the only known account. It is
 * used when the cc-spring.auth.sys-user-service property is "default" or absent, and no other
 * ISysUserService bean exists.
 */
package cc.cc4414.spring.auth.service.impl;

import cc.cc4414.spring.auth.model.CcUserDetails;
import cc.cc4414.spring.auth.service.ISysUserService;

import java.util.List;

import lombok.RequiredArgsConstructor;
import org.springframework.boot.autoconfigure.condition.ConditionalOnMissingBean;
import org.springframework.boot.autoconfigure.condition.ConditionalOnProperty;
import org.springframework.boot.autoconfigure.security.SecurityProperties;
import org.springframework.stereotype.Service;

/**
 * SysUserServiceEnum.DEFAULT: the one user of spring.security.user.*, id = name.
 */
@Service
@ConditionalOnMissingBean(ISysUserService.class)
@ConditionalOnProperty(value = "cc-spring.auth.sys-user-service", havingValue = "default", matchIfMissing = true)
@RequiredArgsConstructor
public class SysUserServiceImpl implements ISysUserService {

    private final SecurityProperties securityProperties;

    @Override
    public CcUserDetails getUserByUsername(String username) {
        SecurityProperties.User user = securityProperties.getUser();
        // Any name other than the configured one, null included, gives null, which the lookup
        // turns into UsernameNotFoundException.
        if (!user.getName().equals(username)) {
            return null;
        }
        CcUserDetails details = new CcUserDetails();
        // The id is the login name, so the JWT id claim for "admin" is "admin".
        details.setId(username);
        details.setUsername(username);
        // The "{noop}" prefix makes the delegating encoder compare plain text, so a configured
        // "123456" is stored as "{noop}123456".
        details.setPassword("{noop}" + user.getPassword());
        return details;
    }

    @Override
    public List<String> listAuthorityByUserId(String userId) {
        // The userId is ignored, so every id gets the configured roles.
        return securityProperties.getUser().getRoles();
    }
}
