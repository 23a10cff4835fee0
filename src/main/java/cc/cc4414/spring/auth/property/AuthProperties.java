/*
 * Binds settings under cc-spring.auth; sys-user-service picks a SysUserServiceEnum value and stays
 * DEFAULT when the property is absent.
 */
package cc.cc4414.spring.auth.property;

import lombok.Data;
import org.springframework.boot.context.properties.ConfigurationProperties;
import org.springframework.context.annotation.Configuration;

@Data
@Configuration
@ConfigurationProperties(prefix = "cc-spring.auth")
public class AuthProperties {

    /**
     * 创建sysUserService实现方式
     */
    private SysUserServiceEnum sysUserService = SysUserServiceEnum.DEFAULT;

}
