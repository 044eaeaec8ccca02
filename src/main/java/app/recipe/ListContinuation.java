/*
 * Resume state for RecipeRepository.fetchPage, holding a List and a second repository reference;
 * resuming stores the result and re-enters fetchPage with null, 0 and itself.
 */
package app.recipe;

import java.util.List;

public final class ListContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
        public ListContinuation(
                RecipeRepository paginator,
                kotlin.coroutines.Continuation continuation
        ) {
            super(continuation);
            this.paginator = paginator;
        }

        public final RecipeRepository paginator;
        public RecipeRepository savedPaginator;
        public List items;
        public int label;
        public Object result;

        @Override
        public final Object invokeSuspend(
                 Object result
        ) {
            // Store the result and flag the label before re-entering the suspended call.
            this.result = result;
            // Marks the label by setting its sign bit; low bits such as 1 survive, giving
            // 0x80000001.
            this.label |= Integer.MIN_VALUE;
            return paginator.fetchPage(null, 0, this);
        }
    }
