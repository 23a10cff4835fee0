/*
 * Acts as the fallback password check, registered only when no other IAuthenticationChecksService
 * bean exists. It compares the submitted credentials with the stored password.
 */
package cc.cc4414.spring.auth.service.impl;

import cc.cc4414.spring.auth.service.IAuthenticationChecksService;

import org.springframework.boot.autoconfigure.condition.ConditionalOnMissingBean;
import org.springframework.security.authentication.BadCredentialsException;
import org.springframework.security.authentication.UsernamePasswordAuthenticationToken;
import org.springframework.security.core.userdetails.UserDetails;
import org.springframework.security.crypto.factory.PasswordEncoderFactories;
import org.springframework.security.crypto.password.PasswordEncoder;
import org.springframework.stereotype.Service;

/**
 * Default check: the password must match under the delegating encoder.
 */
@Service
@ConditionalOnMissingBean(IAuthenticationChecksService.class)
public class AuthenticationChecksServiceImpl implements IAuthenticationChecksService {

    /**
     * The delegating encoder reads the id in braces at the front of the stored value, so
     * "{noop}123456" is compared as plain text.
     */
    private final PasswordEncoder passwordEncoder = PasswordEncoderFactories.createDelegatingPasswordEncoder();

    @Override
    public void additionalAuthenticationChecks(UserDetails userDetails, UsernamePasswordAuthenticationToken authentication) {
        Object credentials = authentication.getCredentials();
        // Missing credentials are refused before matching, since calling toString on null would
        // throw. A wrong password throws BadCredentialsException as well.
        if (credentials == null || !passwordEncoder.matches(credentials.toString(), userDetails.getPassword())) {
            throw new BadCredentialsException("Bad credentials");
        }
    }
}
