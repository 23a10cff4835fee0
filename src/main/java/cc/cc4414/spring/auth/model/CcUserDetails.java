/*
 * Holds a user's login name, password and authorities for Spring Security, on top of the id
 * inherited from CommonUser.
 */
package cc.cc4414.spring.auth.model;

import cc.cc4414.spring.resource.core.CommonUser;

import java.util.Collection;

import lombok.Getter;
import lombok.Setter;
import org.springframework.security.core.GrantedAuthority;
import org.springframework.security.core.userdetails.UserDetails;

/**
 * A user, never expired, locked or disabled.
 */
@Getter
@Setter
public class CcUserDetails extends CommonUser implements UserDetails {

    private String username;

    /**
     * Holds the password with its encoder id prefix, such as "{noop}", so the delegating encoder
     * knows how to compare it.
     */
    private String password;

    private Collection<? extends GrantedAuthority> authorities;

    /**
     * This check and the three below always return true, so no account is ever refused as expired,
     * locked or disabled.
     */
    @Override
    public boolean isAccountNonExpired() {
        return true;
    }

    @Override
    public boolean isAccountNonLocked() {
        return true;
    }

    @Override
    public boolean isCredentialsNonExpired() {
        return true;
    }

    @Override
    public boolean isEnabled() {
        return true;
    }
}
