package com.dravalor.card;

/**
 * Collects up to five strings and a number for ContactInfo. Each setter also raises a has-flag, so
 * null or 0 still count as set.
 */
public class ContactBuilder {

  private ContactBuilder() {
  }

  /**
   * The marker is never read; build passes null. The parameter only selects this package-visible
   * overload over the private constructor.
   */
  ContactBuilder(ContactBuilderMarker marker) {
    this();
  }

  /**
   * Static, package-private reads let ContactInfo pull the fields without public getters on the
   * builder.
   */
  static boolean isPrimarySet(ContactBuilder builder) {
    return builder.hasPrimary;
  }

  static boolean isSecondarySet(ContactBuilder builder) {
    return builder.hasSecondary;
  }

  static boolean isTertiarySet(ContactBuilder builder) {
    return builder.hasTertiary;
  }

  static boolean isQuaternarySet(ContactBuilder builder) {
    return builder.hasQuaternary;
  }

  static boolean isQuinarySet(ContactBuilder builder) {
    return builder.hasQuinary;
  }

  static boolean isNumberSet(ContactBuilder builder) {
    return builder.hasNumber;
  }

  static String getPrimary(ContactBuilder builder) {
    return builder.primary;
  }

  static String getSecondary(ContactBuilder builder) {
    return builder.secondary;
  }

  static String getTertiary(ContactBuilder builder) {
    return builder.tertiary;
  }

  static String getQuaternary(ContactBuilder builder) {
    return builder.quaternary;
  }

  static String getQuinary(ContactBuilder builder) {
    return builder.quinary;
  }

  /**
   * Reads 0 when setNumber was never called; use isNumberSet to tell that apart from a real 0.
   */
  static long getNumber(ContactBuilder builder) {
    return builder.number;
  }

  public ContactInfo build() {
    return new ContactInfo(this, null);
  }

  public ContactBuilder setNumber(long number) {
    this.number = number;
    this.hasNumber = true;
    return this;
  }

  public ContactBuilder setPrimary(String primary) {
    this.primary = primary;
    this.hasPrimary = true;
    return this;
  }

  public ContactBuilder setSecondary(String secondary) {
    this.secondary = secondary;
    this.hasSecondary = true;
    return this;
  }

  public ContactBuilder setTertiary(String tertiary) {
    this.tertiary = tertiary;
    this.hasTertiary = true;
    return this;
  }

  public ContactBuilder setQuaternary(String quaternary) {
    this.quaternary = quaternary;
    this.hasQuaternary = true;
    return this;
  }

  public ContactBuilder setQuinary(String quinary) {
    this.quinary = quinary;
    this.hasQuinary = true;
    return this;
  }

  private boolean hasPrimary = false;
  private String primary;
  private boolean hasSecondary = false;
  private String secondary;
  private boolean hasTertiary = false;
  private String tertiary;
  private boolean hasQuaternary = false;
  private String quaternary;
  private boolean hasQuinary = false;
  private String quinary;
  private boolean hasNumber = false;
  private long number;
}
