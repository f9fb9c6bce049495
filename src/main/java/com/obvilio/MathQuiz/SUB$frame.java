/*
 * Routes calls on the SUB form's Kawa procedures to their Java bodies by the numeric selector each
 * ModuleMethod carries. Each arity has a matchN and applyN pair. matchN checks the selector and,
 * for some selectors, the argument types, then stores the arguments, the procedure and the
 * argument count in the CallContext and returns 0 to accept. applyN switches on the same selector,
 * casts where needed, and calls either a static SUB lambda or an instance method on $main.
 * Selectors this class doesn't list go to ModuleBody.
 */
package com.obvilio.MathQuiz;

import android.os.Bundle;

import com.google.appinventor.components.runtime.Component;

import gnu.expr.ModuleBody;
import gnu.expr.ModuleMethod;
import gnu.mapping.CallContext;
import gnu.mapping.Symbol;
import gnu.mapping.Values;
import gnu.mapping.WrongType;

/**
 * One frame serves every selector of the form, so each added procedure needs a case in both the
 * match method and the apply method of its arity; with only one of the two, the call is either
 * rejected before apply or reaches ModuleBody's apply.
 */
public class SUB$frame extends ModuleBody {
  /**
   * Form instance that receives every instance-method call: onCreate, environment lookups, event
   * handlers and the rest. No code in this class assigns it, so it must be set before any selector
   * that reads it is applied, or that call fails with a NullPointerException; the static lambda
   * cases don't read it.
   */
  SUB $main;

  /**
   * Runs a zero-argument procedure once match0 has accepted it, returning whatever the target
   * returns. For example, selector 232 calls $main.ClockNextLevel$Timer() and its result becomes
   * the procedure's value.
   */
  public Object apply0(ModuleMethod moduleMethod) throws Throwable {
    Object obj;
    // Selector numbers don't follow lambda numbers in order: 19 calls lambda5, 20 calls lambda4
    // and 23 calls lambda9. Keep the mapping case by case and never regenerate it from a pattern.
    switch (moduleMethod.selector) {
      case 16:
        obj = SUB.lambda2();
        break;
      case 17:
        // $define gives no result, so the case returns Values.empty, Kawa's empty result, rather
        // than a Java null.
        this.$main.$define();
        obj = Values.empty;
        break;
      case 18:
        obj = SUB.lambda3();
        break;
      case 19:
        obj = SUB.lambda5();
        break;
      case 20:
        obj = SUB.lambda4();
        break;
      case 21:
        obj = SUB.lambda6();
        break;
      case 22:
        obj = SUB.lambda7();
        break;
      case 23:
        obj = SUB.lambda9();
        break;
      case 24:
        obj = SUB.lambda8();
        break;
      case 25:
        obj = SUB.lambda10();
        break;
      case 26:
        obj = SUB.lambda11();
        break;
      case 27:
        obj = SUB.lambda12();
        break;
      case 28:
        obj = SUB.lambda13();
        break;
      case 29:
        obj = SUB.lambda14();
        break;
      case 30:
        obj = SUB.lambda16();
        break;
      case 31:
        obj = SUB.lambda15();
        break;
      case 32:
        obj = SUB.lambda17();
        break;
      case 33:
        obj = SUB.lambda19();
        break;
      case 34:
        obj = SUB.lambda18();
        break;
      case 35:
        obj = SUB.lambda20();
        break;
      case 36:
        obj = SUB.lambda21();
        break;
      case 37:
        obj = SUB.lambda22();
        break;
      case 38:
        obj = SUB.lambda24();
        break;
      case 39:
        obj = SUB.lambda23();
        break;
      case 40:
        obj = SUB.lambda25();
        break;
      case 41:
        obj = SUB.lambda27();
        break;
      case 42:
        obj = SUB.lambda26();
        break;
      case 43:
        obj = SUB.lambda28();
        break;
      case 44:
        obj = SUB.lambda30();
        break;
      case 45:
        obj = SUB.lambda29();
        break;
      case 46:
        obj = SUB.lambda31();
        break;
      case 47:
        obj = SUB.lambda33();
        break;
      case 48:
        obj = SUB.lambda32();
        break;
      case 49:
        obj = SUB.lambda34();
        break;
      case 50:
        obj = SUB.lambda35();
        break;
      case 51:
        obj = SUB.lambda36();
        break;
      case 52:
        obj = SUB.lambda37();
        break;
      case 53:
        obj = SUB.lambda38();
        break;
      case 54:
        obj = SUB.lambda39();
        break;
      // This case and the other $main cases (17, 56, 61, 162, 167, 170, 175, 224, 227, 232, 235,
      // 238 and 241) need the form instance to be set; every other case in this switch calls a
      // static method.
      case 55:
        obj = this.$main.SUB$BackPressed();
        break;
      case 56:
        obj = this.$main.SUB$Initialize();
        break;
      case 57:
        obj = SUB.lambda40();
        break;
      case 58:
        obj = SUB.lambda41();
        break;
      case 59:
        obj = SUB.lambda42();
        break;
      case 60:
        obj = SUB.lambda43();
        break;
      case 61:
        obj = this.$main.AdMob_Banner1$AdLoaded();
        break;
      case 62:
        obj = SUB.lambda44();
        break;
      case 63:
        obj = SUB.lambda45();
        break;
      case 64:
        obj = SUB.lambda46();
        break;
      case 65:
        obj = SUB.lambda47();
        break;
      case 66:
        obj = SUB.lambda48();
        break;
      case 67:
        obj = SUB.lambda49();
        break;
      case 68:
        obj = SUB.lambda50();
        break;
      case 69:
        obj = SUB.lambda51();
        break;
      case 70:
        obj = SUB.lambda52();
        break;
      case 71:
        obj = SUB.lambda53();
        break;
      case 72:
        obj = SUB.lambda54();
        break;
      case 73:
        obj = SUB.lambda55();
        break;
      case 74:
        obj = SUB.lambda56();
        break;
      case 75:
        obj = SUB.lambda57();
        break;
      case 76:
        obj = SUB.lambda58();
        break;
      case 77:
        obj = SUB.lambda59();
        break;
      case 78:
        obj = SUB.lambda60();
        break;
      case 79:
        obj = SUB.lambda61();
        break;
      case 80:
        obj = SUB.lambda62();
        break;
      case 81:
        obj = SUB.lambda63();
        break;
      case 82:
        obj = SUB.lambda64();
        break;
      case 83:
        obj = SUB.lambda65();
        break;
      case 84:
        obj = SUB.lambda66();
        break;
      case 85:
        obj = SUB.lambda67();
        break;
      case 86:
        obj = SUB.lambda68();
        break;
      case 87:
        obj = SUB.lambda69();
        break;
      case 88:
        obj = SUB.lambda70();
        break;
      case 89:
        obj = SUB.lambda71();
        break;
      case 90:
        obj = SUB.lambda72();
        break;
      case 91:
        obj = SUB.lambda73();
        break;
      case 92:
        obj = SUB.lambda74();
        break;
      case 93:
        obj = SUB.lambda75();
        break;
      case 94:
        obj = SUB.lambda76();
        break;
      case 95:
        obj = SUB.lambda77();
        break;
      case 96:
        obj = SUB.lambda78();
        break;
      case 97:
        obj = SUB.lambda79();
        break;
      case 98:
        obj = SUB.lambda80();
        break;
      case 99:
        obj = SUB.lambda81();
        break;
      case 100:
        obj = SUB.lambda82();
        break;
      case 101:
        obj = SUB.lambda83();
        break;
      case 102:
        obj = SUB.lambda84();
        break;
      case 103:
        obj = SUB.lambda85();
        break;
      case 104:
        obj = SUB.lambda86();
        break;
      case 105:
        obj = SUB.lambda87();
        break;
      case 106:
        obj = SUB.lambda88();
        break;
      case 107:
        obj = SUB.lambda89();
        break;
      case 108:
        obj = SUB.lambda90();
        break;
      case 109:
        obj = SUB.lambda91();
        break;
      case 110:
        obj = SUB.lambda92();
        break;
      case 111:
        obj = SUB.lambda93();
        break;
      case 112:
        obj = SUB.lambda94();
        break;
      case 113:
        obj = SUB.lambda95();
        break;
      case 114:
        obj = SUB.lambda96();
        break;
      case 115:
        obj = SUB.lambda97();
        break;
      case 116:
        obj = SUB.lambda98();
        break;
      case 117:
        obj = SUB.lambda99();
        break;
      case 118:
        obj = SUB.lambda100();
        break;
      case 119:
        obj = SUB.lambda101();
        break;
      case 120:
        obj = SUB.lambda102();
        break;
      case 121:
        obj = SUB.lambda103();
        break;
      case 122:
        obj = SUB.lambda104();
        break;
      case 123:
        obj = SUB.lambda105();
        break;
      case 124:
        obj = SUB.lambda106();
        break;
      case 125:
        obj = SUB.lambda107();
        break;
      case 126:
        obj = SUB.lambda108();
        break;
      case 127:
        obj = SUB.lambda109();
        break;
      case 128:
        obj = SUB.lambda110();
        break;
      case 129:
        obj = SUB.lambda111();
        break;
      case 130:
        obj = SUB.lambda112();
        break;
      case 131:
        obj = SUB.lambda113();
        break;
      case 132:
        obj = SUB.lambda114();
        break;
      case 133:
        obj = SUB.lambda115();
        break;
      case 134:
        obj = SUB.lambda116();
        break;
      case 135:
        obj = SUB.lambda117();
        break;
      case 136:
        obj = SUB.lambda118();
        break;
      case 137:
        obj = SUB.lambda119();
        break;
      case 138:
        obj = SUB.lambda120();
        break;
      case 139:
        obj = SUB.lambda121();
        break;
      case 140:
        obj = SUB.lambda122();
        break;
      case 141:
        obj = SUB.lambda123();
        break;
      case 142:
        obj = SUB.lambda124();
        break;
      case 143:
        obj = SUB.lambda125();
        break;
      case 144:
        obj = SUB.lambda126();
        break;
      case 145:
        obj = SUB.lambda127();
        break;
      case 146:
        obj = SUB.lambda128();
        break;
      case 147:
        obj = SUB.lambda129();
        break;
      case 148:
        obj = SUB.lambda130();
        break;
      case 149:
        obj = SUB.lambda131();
        break;
      case 150:
        obj = SUB.lambda132();
        break;
      case 151:
        obj = SUB.lambda133();
        break;
      case 152:
        obj = SUB.lambda134();
        break;
      case 153:
        obj = SUB.lambda135();
        break;
      case 154:
        obj = SUB.lambda136();
        break;
      case 155:
        obj = SUB.lambda137();
        break;
      case 156:
        obj = SUB.lambda138();
        break;
      case 157:
        obj = SUB.lambda139();
        break;
      case 158:
        obj = SUB.lambda140();
        break;
      case 159:
        obj = SUB.lambda141();
        break;
      case 160:
        obj = SUB.lambda142();
        break;
      case 161:
        obj = SUB.lambda143();
        break;
      case 162:
        obj = this.$main.Button1$Click();
        break;
      case 163:
        obj = SUB.lambda144();
        break;
      case 164:
        obj = SUB.lambda145();
        break;
      case 165:
        obj = SUB.lambda146();
        break;
      case 166:
        obj = SUB.lambda147();
        break;
      case 167:
        obj = this.$main.Button2$Click();
        break;
      case 168:
        obj = SUB.lambda148();
        break;
      case 169:
        obj = SUB.lambda149();
        break;
      case 170:
        obj = this.$main.Button3$Click();
        break;
      case 171:
        obj = SUB.lambda150();
        break;
      case 172:
        obj = SUB.lambda151();
        break;
      case 173:
        obj = SUB.lambda152();
        break;
      case 174:
        obj = SUB.lambda153();
        break;
      case 175:
        obj = this.$main.Button4$Click();
        break;
      case 176:
        obj = SUB.lambda154();
        break;
      case 177:
        obj = SUB.lambda155();
        break;
      case 178:
        obj = SUB.lambda156();
        break;
      case 179:
        obj = SUB.lambda157();
        break;
      case 180:
        obj = SUB.lambda158();
        break;
      case 181:
        obj = SUB.lambda159();
        break;
      case 182:
        obj = SUB.lambda160();
        break;
      case 183:
        obj = SUB.lambda161();
        break;
      case 184:
        obj = SUB.lambda162();
        break;
      case 185:
        obj = SUB.lambda163();
        break;
      case 186:
        obj = SUB.lambda164();
        break;
      case 187:
        obj = SUB.lambda165();
        break;
      case 188:
        obj = SUB.lambda166();
        break;
      case 189:
        obj = SUB.lambda167();
        break;
      case 190:
        obj = SUB.lambda168();
        break;
      case 191:
        obj = SUB.lambda169();
        break;
      case 192:
        obj = SUB.lambda170();
        break;
      case 193:
        obj = SUB.lambda171();
        break;
      case 194:
        obj = SUB.lambda172();
        break;
      case 195:
        obj = SUB.lambda173();
        break;
      case 196:
        obj = SUB.lambda174();
        break;
      case 197:
        obj = SUB.lambda175();
        break;
      case 198:
        obj = SUB.lambda176();
        break;
      case 199:
        obj = SUB.lambda177();
        break;
      case 200:
        obj = SUB.lambda178();
        break;
      case 201:
        obj = SUB.lambda179();
        break;
      case 202:
        obj = SUB.lambda180();
        break;
      case 203:
        obj = SUB.lambda181();
        break;
      case 204:
        obj = SUB.lambda182();
        break;
      case 205:
        obj = SUB.lambda183();
        break;
      case 206:
        obj = SUB.lambda184();
        break;
      case 207:
        obj = SUB.lambda185();
        break;
      case 208:
        obj = SUB.lambda186();
        break;
      case 209:
        obj = SUB.lambda187();
        break;
      case 210:
        obj = SUB.lambda188();
        break;
      case 211:
        obj = SUB.lambda189();
        break;
      case 212:
        obj = SUB.lambda190();
        break;
      case 213:
        obj = SUB.lambda191();
        break;
      case 214:
        obj = SUB.lambda192();
        break;
      case 215:
        obj = SUB.lambda193();
        break;
      case 216:
        obj = SUB.lambda194();
        break;
      case 217:
        obj = SUB.lambda195();
        break;
      case 218:
        obj = SUB.lambda196();
        break;
      case 219:
        obj = SUB.lambda197();
        break;
      case 220:
        obj = SUB.lambda198();
        break;
      case 221:
        obj = SUB.lambda199();
        break;
      case 222:
        obj = SUB.lambda200();
        break;
      case 223:
        obj = SUB.lambda201();
        break;
      case 224:
        obj = this.$main.NewGame$Click();
        break;
      case 225:
        obj = SUB.lambda202();
        break;
      case 226:
        obj = SUB.lambda203();
        break;
      case 227:
        obj = this.$main.Menu$Click();
        break;
      case 228:
        obj = SUB.lambda204();
        break;
      case 229:
        obj = SUB.lambda205();
        break;
      case 230:
        obj = SUB.lambda206();
        break;
      case 231:
        obj = SUB.lambda207();
        break;
      case 232:
        obj = this.$main.ClockNextLevel$Timer();
        break;
      case 233:
        obj = SUB.lambda208();
        break;
      case 234:
        obj = SUB.lambda209();
        break;
      case 235:
        obj = this.$main.ClockColorChanger$Timer();
        break;
      case 236:
        obj = SUB.lambda210();
        break;
      case 237:
        obj = SUB.lambda211();
        break;
      case 238:
        obj = this.$main.AdMob_Interstitial1$AdLoaded();
        break;
      case 239:
        obj = SUB.lambda212();
        break;
      case 240:
        obj = SUB.lambda213();
        break;
      case 241:
        obj = this.$main.Clock1$Timer();
        break;
      // Any selector outside 16 through 241 is left to ModuleBody's own zero-argument handling.
      default:
        obj = super.apply0(moduleMethod);
        break;
    }
    return obj;
  }

  /**
   * Accepts exactly selectors 16 through 241 and checks no arguments, since there are none. It
   * stores the procedure and sets pc to 0, recording the argument count, and returns 0, which
   * Kawa's calling convention reads as a successful match.
   */
  public int match0(ModuleMethod moduleMethod, CallContext callContext) {
    switch (moduleMethod.selector) {
      case 16:
      case 17:
      case 18:
      case 19:
      case 20:
      case 21:
      case 22:
      case 23:
      case 24:
      case 25:
      case 26:
      case 27:
      case 28:
      case 29:
      case 30:
      case 31:
      case 32:
      case 33:
      case 34:
      case 35:
      case 36:
      case 37:
      case 38:
      case 39:
      case 40:
      case 41:
      case 42:
      case 43:
      case 44:
      case 45:
      case 46:
      case 47:
      case 48:
      case 49:
      case 50:
      case 51:
      case 52:
      case 53:
      case 54:
      case 55:
      case 56:
      case 57:
      case 58:
      case 59:
      case 60:
      case 61:
      case 62:
      case 63:
      case 64:
      case 65:
      case 66:
      case 67:
      case 68:
      case 69:
      case 70:
      case 71:
      case 72:
      case 73:
      case 74:
      case 75:
      case 76:
      case 77:
      case 78:
      case 79:
      case 80:
      case 81:
      case 82:
      case 83:
      case 84:
      case 85:
      case 86:
      case 87:
      case 88:
      case 89:
      case 90:
      case 91:
      case 92:
      case 93:
      case 94:
      case 95:
      case 96:
      case 97:
      case 98:
      case 99:
      case 100:
      case 101:
      case 102:
      case 103:
      case 104:
      case 105:
      case 106:
      case 107:
      case 108:
      case 109:
      case 110:
      case 111:
      case 112:
      case 113:
      case 114:
      case 115:
      case 116:
      case 117:
      case 118:
      case 119:
      case 120:
      case 121:
      case 122:
      case 123:
      case 124:
      case 125:
      case 126:
      case 127:
      case 128:
      case 129:
      case 130:
      case 131:
      case 132:
      case 133:
      case 134:
      case 135:
      case 136:
      case 137:
      case 138:
      case 139:
      case 140:
      case 141:
      case 142:
      case 143:
      case 144:
      case 145:
      case 146:
      case 147:
      case 148:
      case 149:
      case 150:
      case 151:
      case 152:
      case 153:
      case 154:
      case 155:
      case 156:
      case 157:
      case 158:
      case 159:
      case 160:
      case 161:
      case 162:
      case 163:
      case 164:
      case 165:
      case 166:
      case 167:
      case 168:
      case 169:
      case 170:
      case 171:
      case 172:
      case 173:
      case 174:
      case 175:
      case 176:
      case 177:
      case 178:
      case 179:
      case 180:
      case 181:
      case 182:
      case 183:
      case 184:
      case 185:
      case 186:
      case 187:
      case 188:
      case 189:
      case 190:
      case 191:
      case 192:
      case 193:
      case 194:
      case 195:
      case 196:
      case 197:
      case 198:
      case 199:
      case 200:
      case 201:
      case 202:
      case 203:
      case 204:
      case 205:
      case 206:
      case 207:
      case 208:
      case 209:
      case 210:
      case 211:
      case 212:
      case 213:
      case 214:
      case 215:
      case 216:
      case 217:
      case 218:
      case 219:
      case 220:
      case 221:
      case 222:
      case 223:
      case 224:
      case 225:
      case 226:
      case 227:
      case 228:
      case 229:
      case 230:
      case 231:
      case 232:
      case 233:
      case 234:
      case 235:
      case 236:
      case 237:
      case 238:
      case 239:
      case 240:
      case 241:
        // All 226 zero-argument selectors share this acceptance. A selector added to apply0 but
        // not listed above goes to super.match0 instead of being accepted here.
        callContext.proc = moduleMethod;
        callContext.pc = 0;
        return 0;
      // Selectors below 16, which belong to the other arities, and any unknown selector are handed
      // to ModuleBody.
      default:
        return super.match0(moduleMethod, callContext);
    }
  }

  /**
   * Matches one-argument calls. For selectors 1, 4, 6 and 13 the argument's type is checked first,
   * and a mismatch returns a negative code without writing to the CallContext. Otherwise value1,
   * the procedure and pc 1 are stored and 0 is returned.
   */
  public int match1(ModuleMethod moduleMethod, Object arg1, CallContext callContext) {
    switch (moduleMethod.selector) {
      // Selector 1 accepts only a SUB instance here. Any other type returns -786431, the same code
      // this class uses for every first-argument mismatch.
      case 1:
        if (!(arg1 instanceof SUB)) {
          return -786431;
        }
        callContext.value1 = arg1;
        callContext.proc = moduleMethod;
        callContext.pc = 1;
        return 0;
      // Selectors 2, 11 and 12 take any object, so the argument is stored without a check.
      case 2:
      case 11:
      case 12:
        callContext.value1 = arg1;
        callContext.proc = moduleMethod;
        callContext.pc = 1;
        return 0;
      // Selector 4 also appears in match2, so lookup-in-form-environment can be called with one or
      // two arguments. Here it and selector 6 both require a Symbol.
      case 4:
      case 6:
        if (!(arg1 instanceof Symbol)) {
          return -786431;
        }
        callContext.value1 = arg1;
        callContext.proc = moduleMethod;
        callContext.pc = 1;
        return 0;
      // Same SUB check and mismatch code as selector 1.
      case 13:
        if (!(arg1 instanceof SUB)) {
          return -786431;
        }
        callContext.value1 = arg1;
        callContext.proc = moduleMethod;
        callContext.pc = 1;
        return 0;
      // Selectors this class doesn't list for one argument are left to ModuleBody.
      default:
        return super.match1(moduleMethod, arg1, callContext);
    }
  }

  /**
   * Runs one-argument procedures after match1. Typed cases cast the argument again and turn a
   * ClassCastException into Kawa's WrongType, carrying the procedure name and argument position 1,
   * so the caller sees a Scheme-style type error naming the failing procedure rather than a bare
   * Java exception.
   */
  public Object apply1(ModuleMethod moduleMethod, Object arg1) throws Throwable {
    switch (moduleMethod.selector) {
      // The argument is cast to Bundle for $main.onCreate; a non-Bundle raises WrongType naming
      // onCreate. The void call is then reported as Values.empty.
      case 1: {
        Bundle bundle;
        try {
          bundle = (Bundle) arg1;
        } catch (ClassCastException e) {
          throw new WrongType(e, "onCreate", 1, arg1);
        }
        this.$main.onCreate(bundle);
        return Values.empty;
      }
      // androidLogForm takes any object and returns nothing, so the case answers with
      // Values.empty.
      case 2:
        this.$main.androidLogForm(arg1);
        return Values.empty;
      case 4: {
        Symbol symbol;
        try {
          symbol = (Symbol) arg1;
        } catch (ClassCastException e) {
          throw new WrongType(e, "lookup-in-form-environment", 1, arg1);
        }
        // The one-argument lookup returns whatever the form's environment lookup yields for the
        // symbol, unchanged.
        return this.$main.lookupInFormEnvironment(symbol);
      }
      case 6: {
        Symbol symbol;
        try {
          symbol = (Symbol) arg1;
        } catch (ClassCastException e) {
          throw new WrongType(e, "is-bound-in-form-environment", 1, arg1);
        }
        // The Java boolean is boxed to Boolean.TRUE or Boolean.FALSE because Kawa procedures
        // return objects; for example, a symbol with no binding gives Boolean.FALSE.
        return this.$main.isBoundInFormEnvironment(symbol) ? Boolean.TRUE : Boolean.FALSE;
      }
      // addToFormDoAfterCreation, sendError (selector 12) and processException (selector 13)
      // receive the argument as is and yield Values.empty.
      case 11:
        this.$main.addToFormDoAfterCreation(arg1);
        return Values.empty;
      case 12:
        this.$main.sendError(arg1);
        return Values.empty;
      case 13:
        this.$main.processException(arg1);
        return Values.empty;
      // One-argument selectors not handled here go to ModuleBody's apply1.
      default:
        return super.apply1(moduleMethod, arg1);
    }
  }

  /**
   * Matches two-argument calls. Only the first argument is ever type-checked; the second is stored
   * as whatever object it is, and pc 2 records the count.
   */
  public int match2(ModuleMethod moduleMethod, Object arg1, Object arg2, CallContext callContext) {
    switch (moduleMethod.selector) {
      // Selectors 3, 4 and 7 need a Symbol first argument; a mismatch returns -786431 before
      // anything is stored.
      case 3:
      case 4:
      case 7:
        if (!(arg1 instanceof Symbol)) {
          return -786431;
        }
        callContext.value1 = arg1;
        callContext.value2 = arg2;
        callContext.proc = moduleMethod;
        callContext.pc = 2;
        return 0;
      // Selectors 8, 10 and 15 accept any pair of objects.
      case 8:
      case 10:
      case 15:
        callContext.value1 = arg1;
        callContext.value2 = arg2;
        callContext.proc = moduleMethod;
        callContext.pc = 2;
        return 0;
      default:
        return super.match2(moduleMethod, arg1, arg2, callContext);
    }
  }

  /**
   * Runs two-argument procedures after match2. Symbol-taking cases cast and wrap a failed cast in
   * WrongType at position 1; the rest pass both arguments straight to $main.
   */
  public Object apply2(ModuleMethod moduleMethod, Object arg1, Object arg2) throws Throwable {
    switch (moduleMethod.selector) {
      // Adds a binding to the form environment; the value in arg2 is stored as given and the call
      // yields Values.empty.
      case 3: {
        Symbol symbol;
        try {
          symbol = (Symbol) arg1;
        } catch (ClassCastException e) {
          throw new WrongType(e, "add-to-form-environment", 1, arg1);
        }
        this.$main.addToFormEnvironment(symbol, arg2);
        return Values.empty;
      }
      // Two-argument form of the selector 4 lookup: arg2 is passed through unchanged and the
      // lookup's result is returned.
      case 4: {
        Symbol symbol;
        try {
          symbol = (Symbol) arg1;
        } catch (ClassCastException e) {
          throw new WrongType(e, "lookup-in-form-environment", 1, arg1);
        }
        return this.$main.lookupInFormEnvironment(symbol, arg2);
      }
      // Same Symbol cast as selector 3, but the binding goes to the global variable environment.
      case 7: {
        Symbol symbol;
        try {
          symbol = (Symbol) arg1;
        } catch (ClassCastException e) {
          throw new WrongType(e, "add-to-global-var-environment", 1, arg1);
        }
        this.$main.addToGlobalVarEnvironment(symbol, arg2);
        return Values.empty;
      }
      // addToEvents and addToGlobalVars (selector 10) take both arguments untyped and yield
      // Values.empty.
      case 8:
        this.$main.addToEvents(arg1, arg2);
        return Values.empty;
      case 10:
        this.$main.addToGlobalVars(arg1, arg2);
        return Values.empty;
      // lookupHandler's result is returned directly; with selector 4 it is one of the two
      // two-argument cases that produce a value.
      case 15:
        return this.$main.lookupHandler(arg1, arg2);
      // Unlisted two-argument selectors go to ModuleBody's apply2.
      default:
        return super.apply2(moduleMethod, arg1, arg2);
    }
  }

  /**
   * Matches four-argument calls. Selector 9 accepts any four objects. Selector 14 checks the
   * arguments one at a time and stores each one before checking the next.
   */
  public int match4(ModuleMethod moduleMethod, Object arg1, Object arg2, Object arg3, Object arg4, CallContext callContext) {
    switch (moduleMethod.selector) {
      case 9:
        callContext.value1 = arg1;
        callContext.value2 = arg2;
        callContext.value3 = arg3;
        callContext.value4 = arg4;
        callContext.proc = moduleMethod;
        callContext.pc = 4;
        return 0;
      // A failure at position n returns a code one higher for each later position, from -786431
      // for the first argument to -786428 for the fourth, and leaves the earlier values already
      // written. Example: if arg3 is an Integer, value1 and value2 are set and -786429 is
      // returned, while proc and pc are not updated.
      case 14:
        if (!(arg1 instanceof SUB)) {
          return -786431;
        }
        callContext.value1 = arg1;
        if (!(arg2 instanceof Component)) {
          return -786430;
        }
        callContext.value2 = arg2;
        if (!(arg3 instanceof String)) {
          return -786429;
        }
        callContext.value3 = arg3;
        if (!(arg4 instanceof String)) {
          return -786428;
        }
        callContext.value4 = arg4;
        callContext.proc = moduleMethod;
        callContext.pc = 4;
        return 0;
      // Other four-argument selectors go to ModuleBody.
      default:
        return super.match4(moduleMethod, arg1, arg2, arg3, arg4, callContext);
    }
  }

  /**
   * Runs four-argument procedures after match4: addToComponents receives all four untyped, and
   * dispatchEvent gets typed arguments.
   */
  public Object apply4(ModuleMethod moduleMethod, Object arg1, Object arg2, Object arg3, Object arg4) throws Throwable {
    switch (moduleMethod.selector) {
      case 9:
        this.$main.addToComponents(arg1, arg2, arg3, arg4);
        return Values.empty;
      // Each argument is cast separately, so a failing cast reports its own position, 1 to 4, in
      // the WrongType for dispatchEvent and the error points at the exact argument.
      case 14: {
        Component component;
        try {
          component = (Component) arg1;
        } catch (ClassCastException e) {
          throw new WrongType(e, "dispatchEvent", 1, arg1);
        }
        String componentName;
        try {
          componentName = (String) arg2;
        } catch (ClassCastException e) {
          throw new WrongType(e, "dispatchEvent", 2, arg2);
        }
        String eventName;
        try {
          eventName = (String) arg3;
        } catch (ClassCastException e) {
          throw new WrongType(e, "dispatchEvent", 3, arg3);
        }
        // The fourth argument must be an Object array, which dispatchEvent receives as its args.
        Object[] args;
        try {
          args = (Object[]) arg4;
        } catch (ClassCastException e) {
          throw new WrongType(e, "dispatchEvent", 4, arg4);
        }
        // dispatchEvent's boolean result is boxed to Boolean.TRUE or Boolean.FALSE for the Kawa
        // caller.
        return this.$main.dispatchEvent(component, componentName, eventName, args) ? Boolean.TRUE : Boolean.FALSE;
      }
      // Unlisted four-argument selectors go to ModuleBody's apply4.
      default:
        return super.apply4(moduleMethod, arg1, arg2, arg3, arg4);
    }
  }
}
