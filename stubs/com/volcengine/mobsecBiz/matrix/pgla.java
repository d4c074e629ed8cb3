// Stand-in for the security SDK's (com.volcengine.mobsecBiz) obfuscated base class pgla, which
// app.stubs.BaseStubs extends; BaseStubs calls none of its members.
package com.volcengine.mobsecBiz.matrix;

public class pgla {
}
