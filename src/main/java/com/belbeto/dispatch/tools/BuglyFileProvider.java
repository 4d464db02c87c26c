/*
 * Empty FileProvider subclass, so it behaves exactly like androidx FileProvider.
 */
package com.belbeto.dispatch.tools;

import androidx.core.content.FileProvider;

public class BuglyFileProvider extends FileProvider {
}
