/*
 * Declares the type queries and operations an implementation must provide: predicates such as
 * isNullable and isFlexible, accessors for arguments, bounds and supertypes, builders such as
 * createType and withNullability, and a few methods returning void. Parameters span many distinct
 * node types, so which query applies depends on the static type the caller holds. No method has a
 * default body, so every implementor must supply all of them.
 */
package types;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import app.screen.ScreenModel;
import typemodel.CaptureSource;
import typemodel.PersonalFragmentBinding;
import typemodel.ResolvedType;
import typemodel.TypeCollection;
import typemodel.TypeConstructor;
import typemodel.TypeHandle;
import typemodel.WrappedType;
import typing.TypingContext;
import typing.TypingLabel;

public interface TypeContext {

    TypeHandle lowerBound(TypeSubject eliminatedTypeParameter);

    Variance variance(PersonalFragmentBinding eliminatedTypeParameter);

    SubtypingMode subtypingMode(ColorRole argsMustBeSubtypes);

    /**
     * The int selects one argument by position; no range is fixed here, but argumentsCount returns
     * an int callers can use as the bound.
     */
    PersonalFragmentBinding subjectArgumentAt(TypeSubject valueParameter, int i);

    boolean isStarProjection(TypeRelation eliminatedTypeParameter);

    boolean isNothing(TreeNode valueParameter);

    ResolvedType upperBound(TypeSubject eliminatedTypeParameter);

    TypeConstructor typeConstructor(TypeSubject eliminatedTypeParameter);

    TypeCollection supertypes(TypeSubject eliminatedTypeParameter);

    boolean isMarkedNullable(TypeRelation eliminatedTypeParameter);

    Variance parameterVariance(TypeBound eliminatedTypeParameter);

    PersonalFragmentBinding typeOf(ScreenModel declaredPropertyType);

    TreeNode makeNullable(TreeNode valueParameter);

    boolean sameConstructor(TypeBound eliminatedTypeParameter, TypeRelation other);

    boolean isError(TreeNode valueParameter);

    boolean isDynamic(TypeRelation eliminatedTypeParameter);

    TypingContext typingContext(ColorRole argsMustBeSubtypes);

    /**
     * Returns a raw List, so element types are unchecked and callers must cast each element.
     */
    List supertypesList(TypeRelation eliminatedTypeParameter);

    boolean isPrimitive(WrappedType typeElementsSnapshot);

    /**
     * Like reset, checkConstraint and markAsStub, this returns nothing, so its effect lives only
     * in the implementation's own state.
     */
    void recordEquality(TreeNode eliminatedTypeParameter, TypeRelation other);

    int argumentsCount(TypeSubject eliminatedTypeParameter);

    boolean isTypeVariable(TypeRelation eliminatedTypeParameter);

    boolean isIntersection(TypeSubject eliminatedTypeParameter);

    /**
     * One of the three SubtypingMode constants is passed, so one builder serves every mode.
     */
    ResolvedType createType(TreeNode valueParameter, SubtypingMode sourceSubtyping);

    /**
     * Returns a ScreenEvent, the type hashKey and projection accept; TypeList is one such type.
     */
    ScreenEvent asCapturedType(TreeNode eliminatedTypeParameter);

    void reset(TreeNode eliminatedTypeParameter);

    WrappedType annotations(TypeSubject eliminatedTypeParameter);

    ResolvedType lowerType(Flow2 eliminatedTypeParameter);

    boolean isInlineClass(ColorRole argsMustBeSubtypes);

    boolean isCapturedType(TreeNode eliminatedTypeParameter);

    TypeHandle typeParameter(TreeNode eliminatedTypeParameter);

    ResolvedType upperType(Flow2 eliminatedTypeParameter);

    int nestingLevel(TypeRelation eliminatedTypeParameter);

    boolean isSubtypeOf(ColorRole argsMustBeSubtypes);

    boolean isAny(TypeRelation eliminatedTypeParameter);

    boolean isUnit(TypeRelation eliminatedTypeParameter);

    boolean isSingleton(TypeSubject eliminatedTypeParameter);

    WrappedType toPrimitive(PersonalFragmentBinding typeElementsSnapshot);

    /**
     * Same index-based access as subjectArgumentAt, but on a TreeNode instead of a TypeSubject.
     */
    PersonalFragmentBinding argumentAt(TreeNode eliminatedTypeParameter, int index);

    int hashKey(ScreenEvent eliminatedTypeParameter);

    CaptureSource capturedFrom(TreeNode eliminatedTypeParameter);

    boolean isEmptyIntersection(PersonalFragmentBinding valueParameter);

    TypeBound typeArgument(TypeRelation eliminatedTypeParameter, int index);

    TypingLabel labelOf(TreeNode eliminatedTypeParameter);

    boolean equalTypes(TreeNode eliminatedTypeParameter, TreeNode other);

    boolean isNullable(TypeSubject eliminatedTypeParameter);

    List typeParameters(TypeSubject eliminatedTypeParameter);

    WrappedType primitiveOf(ColorRole argsMustBeSubtypes);

    /**
     * Raw Collection, like supertypesOf; neither promises an order or the absence of duplicates.
     */
    Collection membersOf(TypeRelation eliminatedTypeParameter);

    boolean isInline(TypeRelation eliminatedTypeParameter);

    TypeSubject withoutNullability(TypeSubject eliminatedTypeParameter);

    Collection supertypesOf(TreeNode parameterBound);

    ResolvedType expandedType(TypeRef type);

    boolean isSameClass(TypeRelation eliminatedTypeParameter, TypeRelation other);

    ResolvedType withNullability(TreeNode eliminatedTypeParameter, boolean markedNullable);

    void checkConstraint(TypeSubject currentType);

    ResolvedType abbreviatedType(TypeSubject eliminatedTypeParameter);

    /**
     * The only member taking a concrete ArrayList rather than an interface, so callers must build
     * that class, not any List.
     */
    WrappedType fromArrayList(ArrayList typesList);

    PersonalFragmentBinding projection(ScreenEvent eliminatedTypeParameter, int index);

    ResolvedType lowerBoundIfFlexible(TypeSubject eliminatedTypeParameter);

    boolean isMarkedDefinitelyNotNull(TreeNode eliminatedTypeParameter);

    boolean isFlexible(TypeSubject eliminatedTypeParameter);

    void markAsStub(TreeNode eliminatedTypeParameter);

    boolean isLocal(TreeNode eliminatedTypeParameter);

    /**
     * Returns a ColorRole, the type that subtypingMode, typingContext, isInlineClass, isSubtypeOf
     * and primitiveOf take, so its result can be passed straight to them.
     */
    ColorRole kindOf(TreeNode eliminatedTypeParameter);
}
