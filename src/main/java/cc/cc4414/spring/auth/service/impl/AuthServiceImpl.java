/*
 * Default logout that records, for each user id, the moment of logout in Redis through a string
 * template.
 */
package cc.cc4414.spring.auth.service.impl;

import cc.cc4414.spring.auth.service.IAuthService;
import cc.cc4414.spring.resource.core.CommonUser;
import cc.cc4414.spring.resource.util.UserUtils;

import java.util.concurrent.TimeUnit;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.boot.autoconfigure.condition.ConditionalOnMissingBean;
import org.springframework.data.redis.core.StringRedisTemplate;
import org.springframework.stereotype.Service;

/**
 * 默认的IAuthService实现，容器中没有其他IAuthService时生效，将用户的最新登出时间存入Redis
 */
@Service
@ConditionalOnMissingBean(IAuthService.class)
public class AuthServiceImpl implements IAuthService {

    private static final Logger log = LoggerFactory.getLogger(AuthServiceImpl.class);

    @Autowired
    private StringRedisTemplate redisTemplate;

    @Override
    public void logout() {
        // The current user's id is what keeps one user's logout record apart from another's.
        CommonUser user = UserUtils.getUser();
        String id = user.getId();
        log.debug("用户{}退出登录", id);
        // The key is auth:expires: plus the user id; each logout overwrites it with the current
        // epoch milliseconds, and the entry expires after 30 days unless the user logs out again.
        redisTemplate.opsForValue().set("auth:expires:" + id, String.valueOf(System.currentTimeMillis()), 30L, TimeUnit.DAYS);
    }
}
