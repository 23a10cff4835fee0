package cc.cc4414.spring.auth;

import org.springframework.boot.web.servlet.ServletComponentScan;
import org.springframework.context.annotation.Configuration;
import org.springframework.context.annotation.Import;
import org.springframework.security.oauth2.config.annotation.web.configuration.EnableAuthorizationServer;
import org.springframework.security.oauth2.config.annotation.web.configuration.EnableResourceServer;

/**
 * 开启认证服务器自动配置
 */
@Configuration
@EnableAuthorizationServer
@EnableResourceServer
@ServletComponentScan
@Import(CcAutoConfigurationImportSelector.class)
public class CcAutoConfiguration {

}
