/*
 * Maps UserBean objects to and from the `UserBean` SQLite table for DBFlow. It supplies the table
 * name and the CREATE, INSERT, UPDATE and DELETE SQL, binds model fields to statement parameters
 * and ContentValues, reads rows back by column name, and builds the primary-key WHERE clause on
 * imId. The overrides that take an untyped model cast it to UserBean and hand off to a named
 * method. The SQL column lists, allProperties and the bind methods all follow the same column
 * order.
 */
package me.jessyan.armscomponent.commonsdk.entity;

import android.content.ContentValues;

import com.raizlabs.android.dbflow.config.c_2;
import com.raizlabs.android.dbflow.sql.language.a.b_2;
import com.raizlabs.android.dbflow.sql.language.n;
import com.raizlabs.android.dbflow.sql.language.p;
import com.raizlabs.android.dbflow.structure.database.g;
import com.raizlabs.android.dbflow.structure.database.i;
import com.raizlabs.android.dbflow.structure.database.j;
import com.raizlabs.android.dbflow.structure.e;

public final class UserBeanAdapter extends e {
  /**
   * Typed column handles used to build query conditions. Each name string must match the column
   * name in the CREATE statement.
   */
  public static final b_2<Long> idProperty = new b_2<>(UserBean.class, "id");

  public static final b_2<String> imIdProperty = new b_2<>(UserBean.class, "imId");

  public static final b_2<String> nicknameProperty = new b_2<>(UserBean.class, "nickname");

  public static final b_2<String> remarkNameProperty = new b_2<>(UserBean.class, "remarkName");

  public static final b_2<Integer> levelProperty = new b_2<>(UserBean.class, "level");

  public static final b_2<String> avatarUrlProperty = new b_2<>(UserBean.class, "avatarUrl");

  public static final b_2<String> phoneNumberProperty = new b_2<>(UserBean.class, "phoneNumber");

  public static final b_2<Integer> ageProperty = new b_2<>(UserBean.class, "age");

  public static final b_2<Integer> sexProperty = new b_2<>(UserBean.class, "sex");

  public static final b_2<String> createTimeProperty = new b_2<>(UserBean.class, "createTime");

  /**
   * Lists the ten columns in the same order as the SQL column lists and the bind positions.
   */
  public static final com.raizlabs.android.dbflow.sql.language.a.a_2[] allProperties = new com.raizlabs.android.dbflow.sql.language.a.a_2[] {idProperty,imIdProperty,nicknameProperty,remarkNameProperty,levelProperty,avatarUrlProperty,phoneNumberProperty,ageProperty,sexProperty,createTimeProperty};

  public UserBeanAdapter(c_2 databaseHolder) {
    super(databaseHolder);
  }

  @Override
  public final Class<UserBean> o() {
    return UserBean.class;
  }

  @Override
  public final String b() {
    return "`UserBean`";
  }

  @Override
  public final String h() {
    // imId is the primary key, not id, so two models with the same imId refer to the same row. id
    // is a plain INTEGER column.
    return "CREATE TABLE IF NOT EXISTS `UserBean`(`id` INTEGER, `imId` TEXT, `nickname` TEXT, `remarkName` TEXT, `level` INTEGER, `avatarUrl` TEXT, `phoneNumber` TEXT, `age` INTEGER, `sex` INTEGER, `createTime` TEXT, PRIMARY KEY(`imId`))";
  }

  @Override
  public final String j() {
    return "INSERT INTO `UserBean`(`id`,`imId`,`nickname`,`remarkName`,`level`,`avatarUrl`,`phoneNumber`,`age`,`sex`,`createTime`) VALUES (?,?,?,?,?,?,?,?,?,?)";
  }

  @Override
  public final String k() {
    // Eleven placeholders: ten SET values, then the imId for the WHERE clause. bindToStatement
    // fills all eleven in that order.
    return "UPDATE `UserBean` SET `id`=?,`imId`=?,`nickname`=?,`remarkName`=?,`level`=?,`avatarUrl`=?,`phoneNumber`=?,`age`=?,`sex`=?,`createTime`=? WHERE `imId`=?";
  }

  @Override
  public final String l() {
    // Its single placeholder matches position 1 as filled by bindPrimaryKey.
    return "DELETE FROM `UserBean` WHERE `imId`=?";
  }

  /**
   * The entry points below cast the Object model to UserBean, so passing any other type throws
   * ClassCastException.
   */
  @Override
  public final void a(j cursor, Object model) {
    loadFromCursor(cursor, (UserBean)model);
  }

  @Override
  public final boolean e(Object model, i databaseWrapper) {
    return exists((UserBean)model, databaseWrapper);
  }

  @Override
  public final Object a() {
    return newInstance();
  }

  @Override
  public final n d(Object model) {
    return getPrimaryKeyWhere((UserBean)model);
  }

  @Override
  public final void b(g statement, Object model) {
    bindPrimaryKey(statement, (UserBean)model);
  }

  @Override
  public final void a(g statement, Object model, int start) {
    bindToStatementAt(statement, (UserBean)model, start);
  }

  @Override
  public final void a(g statement, Object model) {
    bindToStatement(statement, (UserBean)model);
  }

  @Override
  public final void a(ContentValues contentValues, Object model) {
    bindValues(contentValues, (UserBean)model);
  }

  /**
   * Returns an empty UserBean. loadFromCursor fills an existing instance rather than creating one.
   */
  public final UserBean newInstance() {
    return new UserBean();
  }

  public final void bindValues(ContentValues iValues, UserBean model) {
    // The keys keep the backtick quoting used for the column names in the SQL strings.
    iValues.put("`id`", model.getId());
    iValues.put("`imId`", model.imId);
    iValues.put("`nickname`", model.nickname);
    iValues.put("`remarkName`", model.getRemarkName());
    iValues.put("`level`", model.getLevel());
    iValues.put("`avatarUrl`", model.getAvatarUrl());
    iValues.put("`phoneNumber`", model.getPhoneNumber());
    iValues.put("`age`", model.getAge());
    iValues.put("`sex`", model.getSex());
    iValues.put("`createTime`", model.getCreateTime());
  }

  /**
   * Positions are offset by start, so the values can follow other parameters in one statement. For
   * example, start 0 fills positions 1–10, and start 10 fills 11–20, in the INSERT column order.
   */
  public final void bindToStatementAt(g statement, UserBean model, int start) {
    statement.a(start + 1,  model.getId());
    statement.b(start + 2,  model.imId);
    statement.b(start + 3,  model.nickname);
    statement.b(start + 4,  model.getRemarkName());
    statement.a(start + 5,  model.getLevel());
    statement.b(start + 6,  model.getAvatarUrl());
    statement.b(start + 7,  model.getPhoneNumber());
    statement.a(start + 8,  model.getAge());
    statement.a(start + 9,  model.getSex());
    statement.b(start + 10,  model.getCreateTime());
  }

  /**
   * Positions 1–10 follow the column order of the SQL strings. Together with position 11 this
   * matches the eleven placeholders of the UPDATE statement.
   */
  public final void bindToStatement(g statement, UserBean model) {
    statement.a(1,  model.getId());
    statement.b(2,  model.imId);
    statement.b(3,  model.nickname);
    statement.b(4,  model.getRemarkName());
    statement.a(5,  model.getLevel());
    statement.b(6,  model.getAvatarUrl());
    statement.b(7,  model.getPhoneNumber());
    statement.a(8,  model.getAge());
    statement.a(9,  model.getSex());
    statement.b(10,  model.getCreateTime());
    // WHERE 条件中的主键
    statement.b(11, model.imId);
  }

  public final void bindPrimaryKey(g statement, UserBean model) {
    statement.b(1, model.imId);
  }

  /**
   * Reads each column by name, so the order of columns in the result set does not matter.
   */
  public final void loadFromCursor(j cursor, UserBean model) {
    model.setId(cursor.c("id"));
    model.imId = cursor.a("imId");
    model.nickname = cursor.a("nickname");
    model.setRemarkName(cursor.a("remarkName"));
    model.setLevel(cursor.b("level"));
    model.setAvatarUrl(cursor.a("avatarUrl"));
    model.setPhoneNumber(cursor.a("phoneNumber"));
    model.setAge(cursor.b("age"));
    model.setSex(cursor.b("sex"));
    model.setCreateTime(cursor.a("createTime"));
  }

  public final boolean exists(UserBean model, i databaseWrapper) {
    // Existence is decided only by the WHERE clause from getPrimaryKeyWhere. Only imId matters;
    // the other fields play no part.
    return p.b().a(UserBean.class).a(getPrimaryKeyWhere(model)).c(databaseWrapper);
  }

  /**
   * Builds a fresh clause that compares imIdProperty with the model's imId. exists and the DELETE
   * and UPDATE paths depend on this single key.
   */
  public final n getPrimaryKeyWhere(UserBean model) {
    n clause = n.h();
    clause.a(imIdProperty.a(model.imId));
    return clause;
  }
}
