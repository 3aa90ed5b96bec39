package o;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;

import javax.annotation.CheckForNull;

/**
 * Splits character sequences into substrings on separator characters.
 */
public
final class Splitter {
    private final Strategy strategy;
    private final boolean omitEmptyStrings;
    private final CharPredicate trimmer;
    private final int limit;

    /**
     * Defaults: empty strings kept, nothing trimmed, unlimited pieces.
     */
    private Splitter(Strategy strategy) {
        this(strategy, false, CharPredicate.none(), Integer.MAX_VALUE);
    }

    private Splitter(Strategy strategy, boolean omitEmptyStrings, CharPredicate trimmer, int limit) {
        this.strategy = strategy;
        this.omitEmptyStrings = omitEmptyStrings;
        this.trimmer = trimmer;
        this.limit = limit;
    }

    /**
     * Returns a splitter that uses the given single-character separator.
     *
     * @param separator the character to recognize as a separator
     * @return a splitter, with default settings, that recognizes that separator
     */
    public static Splitter on(char separator) {
        // Example: on(',').split("a,,b") yields ["a", "", "b"].
        return on(CharPredicate.is(separator));
    }

    /**
     * Returns a splitter that considers any single character matched by the given predicate
     * to be a separator.
     *
     * @param adapter a predicate that determines whether a character is a separator
     * @return a splitter, with default settings, that uses this predicate
     */
    public static Splitter on(final CharPredicate adapter) {
        Guards.checkNotNull(adapter);

        return new Splitter(
                new Strategy() {
                    @Override
                    public Iterator<String> iterator(Splitter splitter, final CharSequence sequence) {
                        return new SplittingIterator(splitter, sequence) {
                            @Override
                            int separatorStart(int start) {
                                return adapter.indexIn(toSplit, start);
                            }

                            @Override
                            int separatorEnd(int separatorPosition) {
                                // Separators here are single characters, so the separator ends one
                                // index after it starts.
                                return separatorPosition + 1;
                            }
                        };
                    }
                });
    }


    private Iterator<String> iterator(CharSequence sequence) {
        Iterator<String> result = strategy.iterator(this, sequence);
        return result;
    }


    /**
     * Splits {@code sequence} into substrings using the separator.
     *
     * @param sequence the sequence of characters to split
     * @return an unmodifiable list of the segments of the sequence broken
     *     by the separator
     */
    public List<String> split(CharSequence sequence) {
        // A null sequence is rejected here before any iteration starts.
        Guards.checkNotNull(sequence);
        Iterator<String> iterator = iterator(sequence);
        List<String> result = new ArrayList<>();
        while (iterator.hasNext()) {
            result.add(iterator.next());
        }
        // The result is unmodifiable; an empty input gives one empty string, since the final piece
        // runs to the end.
        return Collections.unmodifiableList(result);
    }

    abstract static class SplittingIterator extends BaseIterator {
        final CharSequence toSplit;
        final CharPredicate trimmer;
        final boolean omitEmptyStrings;

        /**
         * Returns the first index in {@code toSplit} at or after {@code start} that contains the
         * separator.
         */
        abstract int separatorStart(int start);

        /**
         * Returns the first index in {@code toSplit} after {@code separatorPosition} that does
         * not contain a separator. This method is only invoked after a call to {@code
         * separatorStart}.
         */
        abstract int separatorEnd(int separatorPosition);

        /**
         * offset is where the next separator search starts; -1 means input exhausted.
         */
        int offset = 0;
        /**
         * Counts pieces still allowed; once it reaches 1 the next piece swallows the rest.
         */
        int limit;

        protected SplittingIterator(Splitter splitter, CharSequence toSplit) {
            this.trimmer = splitter.trimmer;
            this.omitEmptyStrings = splitter.omitEmptyStrings;
            this.limit = splitter.limit;
            this.toSplit = toSplit;
        }

        @Override
        @CheckForNull
        protected Object computeNext() {
            return computeNextString();
        }

        /**
         * Returns the next piece, or signals end of data when offset is -1.
         */
        @CheckForNull
        protected String computeNextString() {
            /*
             * `nextStart` is the index after the last separator we've seen, which is
             * the start of the next piece we eventually return.
             */
            int nextStart = offset;
            while (offset != -1) {
                int start = nextStart;
                int end;

                int separatorPosition = separatorStart(offset);
                if (separatorPosition == -1) {
                    end = toSplit.length();
                    offset = -1;
                } else {
                    end = separatorPosition;
                    offset = separatorEnd(separatorPosition);
                }
                // offset equals nextStart only when a separator matched with zero width.
                if (offset == nextStart) {
                    // Empty separator match: step past it to avoid looping forever.
                    offset++;
                    if (offset > toSplit.length()) {
                        offset = -1;
                    }
                    continue;
                }

                // Trimming moves only inward and never crosses, so start <= end afterwards.
                while (start < end && trimmer.matches(toSplit.charAt(start))) {
                    start++;
                }
                while (end > start && trimmer.matches(toSplit.charAt(end - 1))) {
                    end--;
                }
                // nextStart advances past the skipped empty piece so the next piece starts after
                // it.
                if (omitEmptyStrings && start == end) {
                    // Don't include empty strings in the output.
                    nextStart = offset;
                    continue;
                }

                // Example: limit 2 on "a,b,c" yields "a", then "b,c" as the final piece.
                if (limit == 1) {
                    // Last allowed piece: it takes the rest of the input.
                    end = toSplit.length();
                    offset = -1;
                    // Since we may have changed the end, we need to trim it again.
                    while (end > start && trimmer.matches(toSplit.charAt(end - 1))) {
                        end--;
                    }
                } else {
                    limit--;
                }

                return toSplit.subSequence(start, end).toString();
            }
            // Reached only once offset is -1 and every piece has been returned.
            return (String) endOfData();
        }
    }

    interface Strategy {
        Iterator<String> iterator(Splitter splitter, CharSequence toSplit);
    }
}
