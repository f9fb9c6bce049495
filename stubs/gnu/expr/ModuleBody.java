// Stand-in for Kawa's gnu.expr.ModuleBody: the defaults for selectors that a frame does not handle.
package gnu.expr;

import gnu.mapping.CallContext;

public class ModuleBody {
  /** The match code for a call with a number of arguments that the procedure does not take. */
  static final int NO_MATCH_ARGUMENT_COUNT = 0xfff10000;

  public int match0(ModuleMethod method, CallContext ctx) {
    return NO_MATCH_ARGUMENT_COUNT;
  }

  public int match1(ModuleMethod method, Object arg1, CallContext ctx) {
    return NO_MATCH_ARGUMENT_COUNT;
  }

  public int match2(ModuleMethod method, Object arg1, Object arg2, CallContext ctx) {
    return NO_MATCH_ARGUMENT_COUNT;
  }

  public int match4(ModuleMethod method, Object arg1, Object arg2, Object arg3, Object arg4, CallContext ctx) {
    return NO_MATCH_ARGUMENT_COUNT;
  }

  public Object apply0(ModuleMethod method) throws Throwable {
    throw wrongArgumentCount(method);
  }

  public Object apply1(ModuleMethod method, Object arg1) throws Throwable {
    throw wrongArgumentCount(method);
  }

  public Object apply2(ModuleMethod method, Object arg1, Object arg2) throws Throwable {
    throw wrongArgumentCount(method);
  }

  public Object apply4(ModuleMethod method, Object arg1, Object arg2, Object arg3, Object arg4) throws Throwable {
    throw wrongArgumentCount(method);
  }

  private static IllegalArgumentException wrongArgumentCount(ModuleMethod method) {
    return new IllegalArgumentException(method.name + ": wrong number of arguments");
  }
}
