// Stand-in for hjq XXPermissions' IPermissionInterceptor: its hooks are all optional.
package com.hjq.permissions;

public interface IPermissionInterceptor {
}
