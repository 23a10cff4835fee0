package cc.cc4414.spring.resource.core;

import lombok.Getter;
import lombok.Setter;

/**
 * The current user of a request.
 */
@Getter
@Setter
public class CommonUser {

    /**
     * Set from the token's "id" claim, as a string.
     */
    private String id;

}
