/*
 * Interprets numbered instructions against five parallel typed arrays that share one stack
 * pointer, so position i of the int, long and object arrays all belong to the same stack entry. A
 * caller sets operand, longOperand or objectOperand, calls execute, and then reads intResult,
 * longResult or objectResult where the instruction writes one. Fixed indices of the same arrays
 * (object 8, 11, 33, 34, 35; int 9, 10, 12, 15, 20, 21, 24, 29 to 32; long 13, 16, 18, 22, 25, 27)
 * act as variables that persist between calls, and they share storage with stack entries once sp
 * reaches them. Instruction 5 rewinds the stack and sets readIndex so that 6, 7 and 27 can then
 * read the dropped entries in order. An instruction number without a case is returned unchanged.
 */
package o;

public class StackMachine {

    // ============================== FIELDS ==============================

    /**
     * Int stack.
     */
    private final int[] intStack = new int[36];
    /**
     * Long stack.
     */
    private final long[] longStack = new long[36];
    /**
     * Float stack.
     */
    private final float[] floatStack = new float[36];
    /**
     * Double stack.
     */
    private final double[] doubleStack = new double[36];
    /**
     * Object stack.
     */
    private final Object[] objectStack = new Object[36];
    /**
     * Stack pointer.
     */
    private int sp;
    /**
     * Read index.
     */
    private int readIndex;
    /**
     * First instruction parameter - int.
     */
    public int operand;
    /**
     * First instruction parameter - long.
     */
    public long longOperand;
    public float floatValue;
    public double doubleValue;
    /**
     * First instruction parameter - object.
     */
    public Object objectOperand;
    /**
     * Int instruction output
     */
    public int intResult;
    /**
     * Long instruction output
     */
    public long longResult;
    public float floatResult;
    public double doubleResult;
    /**
     * Object instruction output
     */
    public Object objectResult;
    
    // ============================== API ==============================

    /**
     * Executes one instruction; returns 0 when it was handled, otherwise the instruction itself.
     */
    public int execute(int instruction) {
      // Local aliases of the stack arrays used by every case.
      final int[] s32 = intStack;
      final long[] s64 = longStack;
      final Object[] sa = objectStack;

      switch (instruction) {
        case 1:
            s32[sp++] = operand;
            return 0;
        case 2:
            // Pops the top int into int slot 9, the slot the two-argument constructor seeds; case
            // 4 pushes it back.
            s32[9] = s32[--sp];
            return 0;
        case 3:
            // Pushes object slot 8, which both constructors fill.
            sa[sp++] = sa[8];
            return 0;
        case 4:
            s32[sp++] = s32[9];
            return 0;
        case 5:
            // Drops operand entries and marks the first dropped one for sequential reading, e.g.
            // sp 5 and operand 2 give sp 3 and readIndex 3, so two later reads by 7 return int
            // slots 3 and 4.
            sp -= operand;
            readIndex = sp;
            return 0;
        case 6:
            {
                Object v = sa[readIndex];
                // The slot is cleared after reading so the array keeps no reference to the
                // returned object.
                sa[readIndex++] = null;
                objectResult = v;
                return 0;
            }
        case 7:
            intResult = s32[readIndex++];
            return 0;
        case 8:
            sa[sp++] = objectOperand;
            return 0;
        case 9:
            s32[sp++] = 18;
            return 0;
        case 10:
            {
                // Expects a byte[] at top - 2 and an int index at top - 1; sp drops and is
                // restored, so the net effect leaves both int positions holding the negated,
                // sign-extended element, e.g. element -128 gives 128 twice.
                int top = sp;
                sp = top - 1;
                Object value = sa[top - 2];
                sa[top - 2] = null;
                s32[top - 2] = -((byte[]) value)[s32[top - 1]];
                sp = top;
                s32[top - 1] = s32[top - 2];
                return 0;
            }
        case 11:
            // Writes the constant into the free slot at sp and subtracts it from the top, so the
            // top int drops by one and sp does not change.
            s32[sp] = 1;
            s32[sp - 1] = (s32[sp - 1] - s32[sp]);
            return 0;
        case 12:
            s32[sp] = s32[(sp - 1)];
            sp++;
            return 0;
        case 13:
            s32[sp++] = 1;
            return 0;
        case 14:
            {
                // Copies the top object into object slot 11, passing it through the scratch slot
                // at sp, which is cleared again, so the stack itself is unchanged.
                sa[sp] = sa[sp - 1];
                Object v = sa[sp];
                sa[sp] = null;
                sa[11] = v;
                return 0;
            }
        case 15:
            sa[sp++] = sa[11];
            return 0;
        case 16:
            {
                // Replaces the Object[] at the top with its element 0, using the scratch slot for
                // the index; any other type throws ClassCastException.
                s32[sp] = 0;
                Object value = sa[sp - 1];
                sa[sp - 1] = null;
                sa[sp - 1] = ((Object[]) value)[s32[sp]];
                return 0;
            }
        case 17:
            {
                // Replaces the byte[] at the top with its element at index 18, sign-extended to
                // int in the same position.
                s32[sp] = 18;
                Object value = sa[sp - 1];
                sa[sp - 1] = null;
                s32[sp - 1] = ((byte[]) value)[s32[sp]];
                return 0;
            }
        case 18:
            s32[sp] = 1;
            s32[(sp - 1)] = (s32[sp - 1] + s32[sp]);
            return 0;
        case 19:
            {
                s32[sp] = 18;
                Object value = sa[sp - 1];
                sa[sp - 1] = null;
                s32[sp - 1] = ((byte[]) value)[s32[sp]];
                s32[(sp - 1)] = (-s32[sp - 1]);
                return 0;
            }
        case 20:
            // Pushes two entries, the object from slot 11 and then int 0, an array-and-index pair
            // that later element reads such as 21 consume.
            sa[(sp)] = sa[(11)];
            sp++;
            s32[(sp)] = 0;
            sp++;
            return 0;
        case 21:
            {
                // Pops the int index and replaces the Object[] below it with that element, e.g.
                // [arr, 3] becomes [arr[3]].
                --sp;
                Object value = sa[sp - 1];
                sa[sp - 1] = null;
                sa[sp - 1] = ((Object[]) value)[s32[sp]];
                return 0;
            }
        case 22:
            sa[sp] = sa[sp - 1];
            sp++;
            return 0;
        case 23:
            s32[sp++] = 0;
            return 0;
        case 24:
            {
                // Pops three entries laid out as [Object[] array, int index, value] and stores the
                // value; a bad index or element type throws from the array store.
                sp -= 3;
                Object target = sa[sp];
                sa[sp] = null;
                Object[] array = (Object[]) target;
                int index = s32[sp + 1];
                Object value = sa[sp + 2];
                sa[sp + 2] = null;
                array[index] = value;
                return 0;
            }
        case 25:
            sa[sp++] = null;
            return 0;
        case 26:
            s64[sp++] = longOperand;
            return 0;
        case 27:
            longResult = s64[readIndex++];
            return 0;
        case 28:
            // Pops the top object and clears its slot.
            sa[--sp] = null;
            return 0;
        case 29:
            intResult = s32[--sp] == 0 ? 0 : 1;
            return 0;
        case 30:
            {
                // Computes 2 % 2 in scratch slots sp and sp + 1 and pushes the result, so the net
                // effect pushes 0.
                s32[sp] = 2;
                s32[sp + 1] = 2;
                s32[sp] = s32[sp] % s32[sp + 1];
                sp++;
                return 0;
            }
        case 31:
            s32[sp++] = 2;
            return 0;
        case 32:
            --sp;
            // Pops the divisor and replaces the dividend with the remainder; a zero divisor throws
            // ArithmeticException, and the sign follows the dividend, e.g. -5 % 2 gives -1.
            s32[(sp - 1)] = (s32[sp - 1] % s32[sp]);
            return 0;
        case 33:
            s32[sp] = 59;
            s32[sp - 1] = (s32[sp - 1] + s32[sp]);
            return 0;
        case 34:
            // Pushes the top modulo 128 above the original, e.g. 300 gives [300, 44] and -5 gives
            // [-5, -5].
            s32[sp] = s32[sp - 1];
            s32[(sp + 1)] = 128;
            s32[sp] = s32[sp] % s32[sp + 1];
            sp++;
            return 0;
        case 35:
            {
                // Moves the top object into objectResult but leaves sp unchanged, so the entry
                // stays on the stack as null.
                Object value = sa[sp - 1];
                sa[sp - 1] = null;
                objectResult = value;
                return 0;
            }
        case 36:
            {
                // Replaces the int[] at the top with its length in the same position.
                Object value = sa[sp - 1];
                sa[sp - 1] = null;
                s32[sp - 1] = ((int[]) value).length;
            }
            return 0;
        case 37:
            s32[sp++] = 85;
            return 0;
        case 38:
            // The destination index is evaluated before --sp runs, so the sum of the top two ints
            // lands at the old sp - 2, which becomes the new top.
            s32[(sp - 2)] = (s32[sp - 2] + s32[--sp]);
            return 0;
        case 39:
            intResult = s32[--sp] != 0 ? 0 : 1;
            return 0;
        case 40:
            intResult = s32[--sp];
            return 0;
        case 41:
            s32[sp++] = 1;
            return 0;
        case 42:
            s32[sp++] = 48;
            return 0;
        case 43:
            // Clears every object entry below sp, then resets the stack to the single entry
            // objectOperand with sp = 1; fixed slots at or above the old sp keep their contents.
            for (int i = sp - 1; i >= 0; --i) {
              sa[i] = null;
            }
            sa[(sp = 1) - 1] = objectOperand;
            return 0;
        case 44:
            s32[sp] = 2;
            s32[sp + 1] = 2;
            sp += 2;
            return 0;
        case 45:
            // Computes the remainder of the top two ints and then drops it as well, so two entries
            // are popped; a zero divisor still throws.
            --sp;
            s32[(sp - 1)] = (s32[sp - 1] % s32[sp]);
            sp--;
            sa[sp] = null;
            return 0;
        case 46:
            return 0;
        case 47:
            s32[sp++] = 73;
            return 0;
        case 48:
            s32[sp] = 128;
            s32[sp - 1] = (s32[sp - 1] % s32[sp]);
            return 0;
        case 49:
            s32[sp] = 2;
            s32[sp - 1] = s32[sp - 1] % s32[sp];
            return 0;
        case 50:
            // Adds 75 to the top int and then duplicates the result, e.g. 10 gives [85, 85].
            s32[sp] = 75;
            s32[(sp - 1)] = (s32[sp - 1] + s32[sp]);
            s32[sp] = s32[sp - 1];
            sp++;
            return 0;
        case 51:
            s32[sp++] = 76;
            return 0;
        case 52:
          s32[sp++] = 88;
          return 0;
        case 53:
            s32[sp++] = 14;
            return 0;
        case 54:
            s32[sp++] = 26;
            return 0;
        case 55:
            // Pops the top int into int slot 10; case 56 pushes it back followed by int 0.
            s32[10] = s32[--sp];
            return 0;
        case 56:
            s32[sp] = s32[10];
            sp++;
            s32[sp] = 0;
            sp++;
            return 0;
        case 57:
            {
                // Copies the top object into slot 11, then pops the same object into slot 35, so
                // both slots hold it and sp falls by one.
                Object value = sa[sp - 1];
                sa[sp - 1] = null;
                sa[11] = value;
                sa[sp - 1] = value;
                sp--;
                Object popped = sa[sp];
                sa[sp] = null;
                sa[35] = popped;
                return 0;
            }
        case 58:
            sa[sp++] = sa[35];
            return 0;
        case 59:
            {
                s32[sp] = 1;
                Object value = sa[sp - 1];
                sa[sp - 1] = null;
                sa[sp - 1] = ((Object[]) value)[s32[sp]];
                return 0;
            }
        case 60:
            {
                // Reads element [index] of the int[] below the index, then pops that element into
                // int slot 12, so both entries leave the stack.
                --sp;
                Object value = sa[sp - 1];
                sa[sp - 1] = null;
                s32[sp - 1] = ((int[]) value)[s32[sp]];
                s32[12] = s32[--sp];
                return 0;
            }
        case 61:
            s32[sp++] = s32[12];
            return 0;
        case 62:
            // Sign-extends the top int into the long at the same position; the int slot keeps its
            // value.
            s64[sp - 1] = s32[sp - 1];
            return 0;
        case 63:
            s64[13] = s64[--sp];
            return 0;
        case 64:
            s64[16] = s64[--sp];
            return 0;
        case 65:
            // Pops an int into int slot 15 and copies long slot 13 into long slot 18, passing it
            // through the freed position above the top.
            --sp;
            s32[15] = s32[sp];
            s64[sp] = s64[13];
            s64[18] = s64[sp];
            return 0;
        case 66:
            // Sets int slot 20 to 0 through the scratch slot.
            s32[sp] = 0;
            s32[20] = s32[sp];
            return 0;
        case 67:
            s32[21] = s32[--sp];
            return 0;
        case 68:
            s32[sp++] = s32[21];
            return 0;
        case 69:
            // sp -= 2 is evaluated before sp + 1, so with sp 4 it compares int slots 2 and 3,
            // leaves sp at 2 and gives 0 when they are equal.
            intResult = s32[sp -= 2] == s32[sp + 1] ? 0 : 1;
            return 0;
        case 70:
            s32[sp++] = 8;
            return 0;
        case 71:
            s64[sp++] = s64[18];
            return 0;
        case 72:
            s32[sp] = s32[21];
            // Shifts the top long right with sign by int slot 21; Java uses only the low six bits
            // of a long shift count.
            s64[sp - 1] = (s64[sp - 1] >> s32[sp]);
            return 0;
        case 73:
            // Keeps the low 32 bits of the top long and pushes 255. Run in the order 73 to 80, the
            // next cases set slot 15 to b + (h << 6) + (h << 16) - h, where b is that value masked
            // to its low byte and h is the old slot 15, e.g. h 1 and b 2 give 65601.
            s32[(sp - 1)] = ((int) (s64[sp - 1]));
            s32[sp++] = 255;
            return 0;
        case 74:
            s32[(sp - 2)] = (s32[sp - 2] & s32[sp - 1]);
            s32[sp - 1] = s32[15];
            s32[sp++] = 6;
            return 0;
        case 75:
            s32[(sp - 2)] = (s32[sp - 2] << s32[sp - 1]);
            // Adds the shifted copy to the masked byte below it, then drops the shift count and
            // replaces the shifted value with slot 15 again for the next step.
            s32[(sp - 3)] = (s32[sp - 3] + s32[sp - 2]);
            sp--;
            s32[sp - 1] = s32[15];
            return 0;
        case 76:
            s32[sp++] = 16;
            return 0;
        case 77:
            // Shifts slot 15's copy left by 16, pops it and its count, and adds it into the
            // running sum.
            s32[(sp - 2)] = (s32[sp - 2] << s32[sp - 1]);
            sp -= 2;
            s32[(sp - 1)] = (s32[sp - 1] + s32[sp]);
            return 0;
        case 78:
            s32[sp++] = s32[15];
            return 0;
        case 79:
            sp--;
            s32[(sp - 1)] = (s32[sp - 1] - s32[sp]);
            return 0;
        case 80:
            s32[15] = s32[--sp];
            return 0;
        case 81:
            // Increments int slot 21 in place, which case 72 uses as a shift count.
            s32[21]++;
            return 0;
        case 82:
            s32[sp++] = s32[20];
            return 0;
        case 83:
            s64[sp++] = s64[16];
            return 0;
        case 84:
            s64[18] = s64[--sp];
            // Pops a long into long slot 18 and increments int slot 20, which case 82 pushes.
            s32[20]++;
            return 0;
        case 85:
            s32[sp++] = 21;
            return 0;
        case 86:
            {
                // Compares the top long with 0 and stores -1, 0 or 1 in the int at the same
                // position, e.g. -7 gives -1; sp does not change.
                s64[sp] = 0L;
                long left = s64[sp - 1];
                long right = s64[sp];
                s32[sp - 1] = (left < right ? -1 : left == right ? 0 : 1);
                return 0;
            }
        case 87:
            // Pushes int 15 and then int 0 in one step.
            s32[(sp + 1)] = 0;
            s32[sp] = 15;
            sp += 2;
            return 0;
        case 88:
          // Pushes a null object and then int 0.
          sa[sp] = null;
          s32[sp + 1] = 0;
          sp += 2;
          return 0;
        case 89:
            // ANDs the top two longs and pops both, leaving the result only in long slot 22.
            s64[sp - 2] = s64[sp - 2] & s64[sp - 1];
            sp -= 2;
            s64[22] = s64[sp];
            return 0;
        case 90:
            s64[25] = s64[--sp];
            return 0;
        case 91:
            s32[24] = s32[--sp];
            return 0;
        case 92:
            // Copies long slot 22 into long slot 27 through the scratch slot.
            s64[sp] = s64[22];
            s64[27] = s64[sp];
            return 0;
        case 93:
            s32[29] = s32[--sp];
            return 0;
        case 94:
            s32[sp] = 0;
            s32[30] = s32[sp];
            return 0;
        case 95:
            // Pushes int slot 30 and then 8.
            s32[(sp + 1)] = 8;
            s32[sp] = s32[30];
            sp += 2;
            return 0;
        case 96:
            // Pushes long slot 27 shifted right with sign by int slot 30, using sp + 1 as scratch
            // for the count.
            s64[(sp)] = s64[27];
            s32[(sp + 1)] = s32[30];
            s64[sp] = s64[sp] >> s32[sp + 1];
            sp++;
            return 0;
        case 97:
            s32[(sp - 1)] = ((int) (s64[sp - 1]));
            return 0;
        case 98:
            // Masks the top int to its low eight bits, e.g. -1 gives 255.
            s32[sp] = 255;
            s32[sp - 1] = s32[sp] & s32[sp - 1];
            return 0;
        case 99:
            s32[sp++] = s32[24];
            return 0;
        case 100:
            s32[sp++] = 6;
            return 0;
        case 101:
            --sp;
            s32[(sp - 1)] = (s32[sp - 1] << s32[sp]);
            return 0;
        case 102:
            // Sets int slot 24 to the top int minus slot 24 and pops the top, e.g. top 10 and slot
            // 24 = 3 give slot 24 = 7.
            s32[(sp)] = s32[24];
            s32[(sp - 1)] = (s32[sp - 1] - s32[sp]);
            s32[24] = s32[--sp];
            return 0;
        case 103:
            s32[30]++;
            return 0;
        case 104:
            s32[sp++] = s32[29];
            return 0;
        case 105:
            s64[(sp++)] = s64[25];
            return 0;
        case 106:
            s64[27] = s64[--sp];
            // Pops a long into long slot 27 and increments int slot 29.
            s32[29]++;
            return 0;
        case 107:
            {
                // Copies the top object into slot 35 without popping it and pushes int 1 above it.
                Object value = sa[sp - 1];
                sa[sp - 1] = null;
                sa[35] = value;
                sa[sp - 1] = value;
                s32[sp++] = 1;
                return 0;
            }
        case 108:
            {
                s32[sp] = 0;
                Object value = sa[sp - 1];
                sa[sp - 1] = null;
                // Replaces the int[] at the top with its element 0.
                s32[sp - 1] = ((int[]) value)[s32[sp]];
                return 0;
            }
        case 109:
            s32[32] = s32[--sp];
            return 0;
        case 110:
            {
                sa[sp] = sa[11];
                Object value = sa[sp];
                sa[sp] = null;
                sa[35] = value;
                sa[sp++] = value;
                return 0;
            }
        case 111:
            {
                --sp;
                Object value = sa[sp - 1];
                sa[sp - 1] = null;
                s32[sp - 1] = ((int[]) value)[s32[sp]];
                return 0;
            }
        case 112:
            // Stores the top int in int slot 31 without popping it, then pushes int slot 32.
            s32[(sp - 1)] = s32[31] = s32[sp - 1];
            s32[sp++] = s32[32];
            return 0;
        case 113:
            // Pops two ints like case 69 but gives 1 when they are equal.
            intResult = s32[sp -= 2] != s32[sp + 1] ? 0 : 1;
            return 0;
        case 114:
            sa[sp] = sa[11];
            sa[sp + 1] = sa[11];
            sp += 2;
            return 0;
        case 115:
            {
                // Copies the top object into slot 35 without popping it.
                Object value = sa[sp - 1];
                sa[sp - 1] = null;
                sa[35] = value;
                sa[sp - 1] = value;
                return 0;
            }
        case 116:
            {
                s32[sp] = 9;
                Object value = sa[sp - 1];
                sa[sp - 1] = null;
                sa[sp - 1] = ((Object[]) value)[s32[sp]];
                return 0;
            }
        case 117:
            {
                // Pops the top object into slot 33.
                --sp;
                Object value = sa[sp];
                sa[sp] = null;
                sa[33] = value;
                return 0;
            }
        case 118:
            {
                // Pushes slot 33 and sets slot 35 to slot 11, passing the slot 11 object through
                // the position just above the new top, which is then cleared.
                sa[sp] = sa[33];
                sa[sp + 1] = sa[11];
                sp++;
                Object value = sa[sp];
                sa[sp] = null;
                sa[35] = value;
                return 0;
            }
        case 119:
            {
                // Pushes element 2 of the Object[] held in slot 35.
                sa[sp] = sa[35];
                s32[sp + 1] = 2;
                sp++;
                Object value = sa[sp - 1];
                sa[sp - 1] = null;
                sa[sp - 1] = ((Object[]) value)[s32[sp]];
                return 0;
            }
        case 120:
            sa[sp++] = sa[33];
            return 0;
        case 121:
            {
                // Pops the top object into slot 35.
                --sp;
                Object value = sa[sp];
                sa[sp] = null;
                sa[35] = value;
                return 0;
            }
        case 122:
            {
                s32[sp] = 3;
                Object value = sa[sp - 1];
                sa[sp - 1] = null;
                sa[sp - 1] = ((Object[]) value)[s32[sp]];
                return 0;
            }
        case 123:
            // Replaces the top object with slot 33 and pushes slot 11 above it.
            sa[sp - 1] = null;
            sa[sp - 1] = sa[33];
            sa[sp++] = sa[11];
            return 0;
        case 124:
            {
                s32[sp] = 4;
                Object value = sa[sp - 1];
                sa[sp - 1] = null;
                sa[sp - 1] = ((Object[]) value)[s32[sp]];
                return 0;
            }
        case 125:
            sa[sp - 1] = null;
            sa[sp - 1] = sa[33];
            return 0;
        case 126:
            {
                // Copies slot 11 into slot 35 through the scratch slot, leaving the stack
                // unchanged.
                sa[sp] = sa[11];
                Object value = sa[sp];
                sa[sp] = null;
                sa[35] = value;
                return 0;
            }
        case 127:
            // Pushes slot 35 and int 5 as an array-and-index pair.
            sa[sp] = sa[35];
            s32[sp + 1] = 5;
            sp += 2;
            return 0;
        case 128:
            {
                s32[sp] = 6;
                Object value = sa[sp - 1];
                sa[sp - 1] = null;
                sa[sp - 1] = ((Object[]) value)[s32[sp]];
                return 0;
            }
        case 129:
            // Pushes slot 33 and then slot 11.
            sa[sp] = sa[33];
            sa[sp + 1] = sa[11];
            sp += 2;
            return 0;
        case 130:
            s32[sp++] = 7;
            return 0;
        case 131:
            {
                s32[sp] = 8;
                Object value = sa[sp - 1];
                sa[sp - 1] = null;
                sa[sp - 1] = ((Object[]) value)[s32[sp]];
                return 0;
            }
        case 132:
            {
                // Pops the top object; intResult is 1 when it is non-null and 0 when it is null.
                --sp;
                Object value = sa[sp];
                sa[sp] = null;
                intResult = value == null ? 0 : 1;
                return 0;
            }
        case 133:
            {
                // swaps the two topmost objects
                Object first = sa[sp - 1];
                // Each slot is cleared before being rewritten, so after the swap each position
                // holds only the other object.
                sa[sp - 1] = null;
                Object second = sa[sp - 2];
                sa[sp - 2] = null;
                sa[sp - 1] = second;
                sa[sp - 2] = first;
                return 0;
            }
        case 134:
            s32[sp++] = 17;
            return 0;
        case 135:
            // Pops the shift count and shifts the int below it right with sign; Java uses only the
            // low five bits of an int shift count.
            --sp;
            s32[(sp - 1)] = (s32[sp - 1] >> s32[sp]);
            return 0;
        case 136:
            s32[sp++] = 13;
            return 0;
        case 137:
            // Pushes two null objects.
            sa[sp] = null;
            sa[sp + 1] = null;
            sp += 2;
            return 0;
        case 138:
            {
                // [second, first] -> [first, first, second], then pushes int 0
                int top = sp;
                Object first = sa[top - 1];
                Object second = sa[top - 2];
                sa[top - 2] = first;
                sa[top - 1] = first;
                sa[top] = second;
                sp = top + 2;
                s32[top + 1] = 0;
                return 0;
            }
        case 139:
            {
                // Moves the object at top - 2 up to top - 1 and the int at top - 1 down to top -
                // 2, leaving null in the lower object slot; sp does not change.
                Object value = sa[sp - 2];
                sa[sp - 2] = null;
                sa[sp - 1] = value;
                s32[sp - 2] = s32[sp - 1];
                return 0;
            }
        case 140:
            {
                // Stores like case 24 into [array, index, value], then leaves int 18 and int 0 in
                // the two lowest freed positions, so sp falls by one.
                int top = sp;
                sp = top - 3;
                Object target = sa[top - 3];
                sa[top - 3] = null;
                Object[] array = (Object[]) target;
                int index = s32[top - 2];
                Object value = sa[top - 1];
                sa[top - 1] = null;
                array[index] = value;
                s32[top - 3] = 18;
                sp = top - 1;
                s32[top - 2] = 0;
                return 0;
            }
        case 141:
            s32[sp] = 0;
            // Pushes int 0 and then int 17.
            s32[sp + 1] = 17;
            sp += 2;
            return 0;
        case 142:
            {
                // Copies the top object into slot 34 without popping it.
                Object value = sa[sp - 1];
                sa[sp - 1] = null;
                sa[34] = value;
                sa[sp - 1] = value;
                return 0;
            }
        case 143:
            s32[sp++] = s32[31];
            return 0;
        case 144:
            {
                // [second, first] -> [first, first, second]
                int top = sp;
                // sp grows by one, giving [first, first, second] for a stack that ended [second,
                // first].
                sp = top + 1;
                Object first = sa[top - 1];
                Object second = sa[top - 2];
                sa[top - 2] = first;
                sa[top - 1] = first;
                sa[top] = second;
                return 0;
            }
        case 145:
            {
                // Expects [Object[] array, value, index]; case 139's swap brings the index below
                // the value, the value is stored at that index, and int 18 is left in the array's
                // position, so sp falls by two.
                int top = sp;
                Object moved = sa[top - 2];
                sa[top - 2] = null;
                sa[top - 1] = moved;
                s32[top - 2] = s32[top - 1];
                sp = top - 3;
                Object target = sa[top - 3];
                sa[top - 3] = null;
                Object[] array = (Object[]) target;
                int index = s32[top - 2];
                Object value = sa[top - 1];
                sa[top - 1] = null;
                array[index] = value;
                sp = top - 2;
                s32[top - 3] = 18;
                return 0;
            }
        case 146:
            s32[sp++] = 4;
            return 0;
        case 147:
            {
                // Adds the sign of the top long (-1, 0 or 1) to the int below it and pops the
                // long, e.g. [10, -3L] gives [9].
                s64[sp] = 0L;
                long left = s64[sp - 1];
                long right = s64[sp];
                s32[sp - 1] = (left < right ? -1 : left == right ? 0 : 1);
                --sp;
                s32[sp - 1] = s32[sp - 1] + s32[sp];
                return 0;
            }
        case 148:
            {
                // moves the top object below the next two
                int top = sp;
                // Uses slot top as a temporary and clears it again, so [a, b, c] becomes [c, a, b]
                // with sp unchanged.
                Object first = sa[top - 1];
                sa[top - 1] = null;
                sa[top] = first;
                Object second = sa[top - 2];
                sa[top - 2] = null;
                sa[top - 1] = second;
                Object third = sa[top - 3];
                sa[top - 3] = null;
                sa[top - 2] = third;
                sa[top - 3] = first;
                sa[top] = null;
                return 0;
            }
        case 149:
            {
                // Replaces the int[] at the top with its element 0 and pushes int 0 above it.
                s32[sp] = 0;
                Object value = sa[sp - 1];
                sa[sp - 1] = null;
                s32[sp - 1] = ((int[]) value)[s32[sp]];
                s32[sp++] = 0;
                return 0;
            }
        case 150:
            // Computes the top modulo 2 and then pops it, clearing the object slot, so the result
            // is discarded.
            s32[sp] = 2;
            s32[sp - 1] = s32[sp - 1] % s32[sp];
            sa[--sp] = null;
            return 0;
        case 151:
            s32[sp++] = 33;
            return 0;
        case 152:
            s64[sp++] = s64[27];
            return 0;
        case 153:
            s32[sp++] = s32[30];
            return 0;
        case 154:
            --sp;
            // Pops the int count and shifts the long below right without sign.
            s64[sp - 1] = s64[sp - 1] >>> s32[sp];
            return 0;
        case 155:
            s32[sp++] = 11919;
            return 0;
        case 156:
            // ANDs the top two ints into one, replaces the top with int slot 24, and pushes 50.
            s32[(sp - 2)] = (s32[sp - 2] & s32[sp - 1]);
            s32[sp - 1] = s32[24];
            s32[sp++] = 50;
            return 0;
        case 157:
            // [x, a, b] becomes [x * (a - b)].
            s32[(sp - 2)] = (s32[sp - 2] - s32[sp - 1]);
            sp -= 2;
            s32[(sp - 1)] = (s32[sp - 1] * s32[sp]);
            return 0;
        case 158:
            s32[sp++] = 121;
            return 0;
        case 159:
            --sp;
            // Pops the divisor and divides the int below it, truncating toward zero; a zero
            // divisor throws ArithmeticException.
            s32[(sp - 1)] = (s32[sp - 1] / s32[sp]);
            return 0;
        case 160:
            // [a, b] becomes [a * b, int slot 24], so stack depth is unchanged.
            s32[(sp - 2)] = (s32[sp - 2] * s32[sp - 1]);
            s32[sp - 1] = s32[24];
            return 0;
        case 161:
            // [x, a, b] becomes [x] with int slot 24 = a >> b, and int slot 30 grows by 3.
            s32[(sp - 2)] = (s32[sp - 2] >> s32[sp - 1]);
            sp -= 2;
            s32[24] = s32[sp];
            s32[30] += 3;
            return 0;
        case 162:
            s32[sp++] = 23;
            return 0;
        case 163:
            // [a, b] becomes [a + b, a + b, 128].
            s32[(sp - 2)] = (s32[sp - 2] + s32[sp - 1]);
            s32[sp - 1] = s32[sp - 2];
            s32[sp++] = 128;
            return 0;
        case 164:
            // Pops the count, shifts the long below right without sign, and keeps its low 32 bits
            // as the int at that position.
            --sp;
            s64[sp - 1] = s64[sp - 1] >>> s32[sp];
            s32[sp - 1] = (int) s64[sp - 1];
            return 0;
        case 165:
            s32[sp] = 25364;
            s32[sp - 1] = s32[sp] & s32[sp - 1];
            return 0;
        case 166:
            // Pushes int slot 15 and then 75.
            s32[sp] = s32[15];
            s32[sp + 1] = 75;
            sp += 2;
            return 0;
        case 167:
            // [x, a, b] becomes [x >>> (a - b)].
            s32[(sp - 2)] = (s32[sp - 2] - s32[sp - 1]);
            sp -= 2;
            s32[(sp - 1)] = (s32[sp - 1] >>> s32[sp]);
            return 0;
        case 168:
            s32[sp++] = 40;
            return 0;
        case 169:
            // [a, b] are both popped and int slot 15 becomes a >>> b.
            s32[(sp - 2)] = (s32[sp - 2] >>> s32[sp - 1]);
            sp -= 2;
            s32[15] = s32[sp];
            return 0;
        case 170:
            s32[21] = s32[21];
            return 0;
        case 171:
            s32[sp] = 65;
            s32[(sp - 1)] = (s32[sp - 1] + s32[sp]);
            return 0;
        case 172:
            // Duplicates the top int and pushes 128 above the copy.
            s32[sp] = s32[sp - 1];
            s32[sp + 1] = 128;
            sp += 2;
            return 0;
        case 173:
            s32[sp++] = 50;
            return 0;
        default:
            // Unhandled numbers are handed back so the caller can tell them apart from the 0 of a
            // handled instruction.
            return instruction;
        }
    }

    // ============================== CONSTRUCTORS ==============================

    public StackMachine(Object obj) {
        // Object slot 8 sits inside the stack's range, so a ninth push overwrites the stored
        // object.
        objectStack[8] = obj;
        sp = 0;
        readIndex = -1;
    }

    public StackMachine(Object obj, int op) {
        objectStack[8] = obj;
        // Int slot 9 is what case 4 pushes and case 2 overwrites.
        intStack[9] = op;
        sp = 0;
        readIndex = -1;
    }
}
