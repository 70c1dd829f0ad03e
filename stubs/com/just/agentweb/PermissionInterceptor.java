// Stand-in for AgentWeb's PermissionInterceptor, which the Maven registry does not serve. The code only passes it on.
package com.just.agentweb;

public interface PermissionInterceptor {
}
