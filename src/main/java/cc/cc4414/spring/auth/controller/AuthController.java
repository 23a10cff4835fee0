/*
 * Exposes POST /auth/logout and hands the whole logout to IAuthService; the test expects it to
 * refuse requests without a bearer token.
 */
package cc.cc4414.spring.auth.controller;

import cc.cc4414.spring.auth.service.IAuthService;

import lombok.RequiredArgsConstructor;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RestController;

/**
 * Logout over HTTP.
 */
@RestController
@RequiredArgsConstructor
public class AuthController {

    private final IAuthService iAuthService;

    @PostMapping("/auth/logout")
    public void logout() {
        iAuthService.logout();
    }
}
